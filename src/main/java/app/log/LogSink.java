/*
 * Contract for an output that decides by level and tag whether to accept a message, then writes
 * it.
 */
package app.log;

public interface LogSink {

    boolean isLoggable(int level, String tag);

    void log(int level, String tag, String message);

}
