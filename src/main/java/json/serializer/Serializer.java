/*
 * Contract for turning a Java object into a JSON-ready value whenever supports accepts its class.
 */
package json.serializer;

public interface Serializer {
    boolean supports(Class<?> type);

    Object serialize(Object value) throws Exception;
}
