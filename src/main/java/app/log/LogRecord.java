package app.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared record Logs.tagged hands out: a per-thread tag and the sinks each line goes to
 * (a sink that is not loggable for a level and tag is skipped).
 */
public class LogRecord {

    public final ThreadLocal<String> tag = new ThreadLocal<>();

    public final List<LogSink> sinks = new ArrayList<>();

    public void print(String message) {
        log(Log.DEBUG, null, message);
    }

    public void log(int level, String tag, String message, Object... args) {
        String useTag = tag != null ? tag : this.tag.get();
        this.tag.remove();
        String text = args.length == 0 ? message : String.format(message, args);
        for (LogSink sink : sinks) {
            if (sink.isLoggable(level, useTag)) {
                sink.log(level, useTag, text);
            }
        }
    }
}
