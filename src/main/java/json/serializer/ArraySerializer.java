/*
 * Converts between Java arrays and JSON-side values. Deserialization reads a JSON array element by
 * element into a new array of the target's component type. Serialization turns any array into an
 * ArrayList of serialized elements. Each element goes back through DeserializerRegistry or
 * SerializerRegistry, so nested arrays, beans and collections are converted recursively.
 */
package json.serializer;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.alipay.zoloz.JSONArray;

public class ArraySerializer implements Codec, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return type.isArray();
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        // Only the exact JSON array class is accepted; any other value class, including a
        // subclass, makes this method return null instead of an array.
        if (!value.getClass().equals(JSONArray.class)) {
            return null;
        } else {
            JSONArray array = (JSONArray) value;
            Class componentType;

            // Generic array types such as T[] or List<String>[] are not a Class with a component
            // type to instantiate, so they are rejected outright.
            if (type instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            } else {
                // For a String[] target the component type is String, so a JSON array of length 3
                // becomes new String[3], filled slot by slot below.
                componentType = ((Class) type).getComponentType();
                int length = array.length();
                Object result = Array.newInstance(componentType, length);

                for (int i = 0; i < length; ++i) {
                    Object item = array.get(i);
                    Object converted = DeserializerRegistry.deserialize(item, componentType);
                    Array.set(result, i, converted);
                }

                return result;
            }
        }
    }

    @Override
    public Object serialize(Object value) throws Exception {
        ArrayList result = new ArrayList();
        // Array.getLength and Array.get also work on primitive arrays and box each element, so
        // int[]{1, 2} is serialized as Integers 1 and 2.
        int length = Array.getLength(value);

        for (int i = 0; i < length; ++i) {
            Object item = Array.get(value, i);
            Object converted = SerializerRegistry.serialize(item);
            result.add(converted);
        }

        return result;
    }
}
