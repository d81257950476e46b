/*
 * Holds one shared LogRecord. tagged stores the given tag on that record and returns the same
 * instance, not a new one.
 */
package app.log;

import java.util.Objects;

public final class Logs {

    public static LogRecord current = new LogRecord();

    public static LogRecord tagged(String tag) {
        LogRecord record = Logs.current;
        Objects.requireNonNull(record);
        record.tag.set(tag);
        return record;
    }
}
