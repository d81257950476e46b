/*
 * Writes enum constants by their declared name and reads them back with Enum.valueOf, so a name
 * unknown to the target enum raises IllegalArgumentException.
 */
package json.serializer;

import java.lang.reflect.Type;

public class EnumSerializer implements Codec, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        return Enum.valueOf((Class) type, value.toString());
    }

    @Override
    public Object serialize(Object value) throws Exception {
        return ((Enum) value).name();
    }
}
