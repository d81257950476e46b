/*
 * Dispatches serialization through an ordered static list of serializers, and each nested value is
 * sent back through the same list.
 */
package json.serializer;

import java.util.ArrayList;
import java.util.List;

public class SerializerRegistry {
    /**
     * The list is public and mutable, but entries appended after the built-ins are tried only
     * after BeanSerializer, which supports every class.
     */
    public static List<Serializer> serializers = new ArrayList<>();

    static {
        // Simple types, enums, dates, maps, collections and arrays are tried before the bean
        // fallback, otherwise a Date would be serialized field by field.
        serializers.add(new PassThroughSerializer());
        serializers.add(new EnumSerializer());
        serializers.add(new DateSerializer());
        serializers.add(new MapSerializer());
        serializers.add(new CollectionSerializer());
        serializers.add(new ArraySerializer());
        serializers.add(new BeanSerializer());
    }

    public static Object serialize(Object value) throws Exception {
        if (value == null) {
            return null;
        } else {
            // First supporting serializer that yields a non-null result wins
            for (Serializer serializer : serializers) {
                if (serializer.supports(value.getClass())) {
                    Object result = serializer.serialize(value);
                    if (result != null) {
                        return result;
                    }
                }
            }

            throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
        }
    }
}
