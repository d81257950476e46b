/*
 * Deserializes a JSON array into a HashSet whatever Set type was requested, converting each
 * element through DeserializerRegistry with the set's first type argument. Unlike
 * CollectionSerializer it accepts raw types, falling back to Object as the element type.
 */
package json.serializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.zoloz.JSONArray;

public class SetDeserializer implements Codec {
    @Override
    public boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        // Anything other than exactly the JSON array class yields null instead of a set.
        if (!value.getClass().equals(JSONArray.class)) {
            return null;
        } else {
            JSONArray array = (JSONArray) value;
            HashSet set = new HashSet();
            Type elementType = Object.class;
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                elementType = parameterizedType.getActualTypeArguments()[0];
            }

            for (int i = 0; i < array.length(); ++i) {
                Object item = array.get(i);
                Object converted = DeserializerRegistry.deserialize(item, elementType);
                // Converted elements that are equal collapse into one, so a JSON array of 3 items
                // may produce a set of fewer items.
                set.add(converted);
            }

            return set;
        }
    }
}
