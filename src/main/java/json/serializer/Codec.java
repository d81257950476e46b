/*
 * Contract for turning a parsed JSON value into an instance of a requested reflective Type,
 * guarded by a supports check on the class.
 */
package json.serializer;

import java.lang.reflect.Type;

public interface Codec {
    boolean supports(Class<?> type);

    Object deserialize(Object value, Type type) throws Exception;
}
