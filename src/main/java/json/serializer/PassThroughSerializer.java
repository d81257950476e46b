/*
 * Returns the same object in both directions for every class SerializationUtils.isSimpleType
 * accepts, performing no conversion at all.
 */
package json.serializer;

import java.lang.reflect.Type;

import util.SerializationUtils;

public class PassThroughSerializer implements Codec, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return SerializationUtils.isSimpleType(type);
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        return value;
    }

    @Override
    public Object serialize(Object value) throws Exception {
        return value;
    }
}
