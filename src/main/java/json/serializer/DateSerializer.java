/*
 * Represents dates as epoch milliseconds: serialize returns Date.getTime and deserialize rebuilds
 * a Date from it, so a round trip keeps millisecond precision.
 */
package json.serializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateSerializer implements Codec, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) throws Exception {
        // The value must already be a Long; a number boxed as Integer fails this cast with
        // ClassCastException.
        Long time = (Long) value;
        Date date = new Date(time);
        return date;
    }

    @Override
    public Object serialize(Object value) throws Exception {
        Date date = (Date) value;
        return date.getTime();
    }
}
