/*
 * Takes its tag and output target from a builder and writes multi-line messages to the Android log
 * one line at a time, each with a bar prefix. The builder supplies the default tag LOGGER, while
 * the level and enabled flag are fixed values.
 */
package app.log;

import android.util.Log;

import java.util.Objects;

public class LogPrinter implements LogConfig {

    /** 默认的 TAG */
    public final String tag;
    /** 默认的日志级别 */
    public final int defaultLevel = Log.VERBOSE;
    /** 是否开启日志 */
    public final boolean enabled = true;
    public final LogTarget target;

    public LogPrinter(LogBuilder builder, LogOptions options) {
        target = builder.target;
        tag = builder.tag;
    }

    /**
     * The tag parameter shadows the field, so the caller's tag is the one printed.
     */
    public final void printLines(int type, String tag, String msg) {
        // Splits on the platform line separator, which is "\n" on Android, so "a\nb" prints as two
        // lines.
        String[] lines = msg.split(System.getProperty("line.separator"));
        for (String line : lines) {
            line = "│ " + line;
            // Throws NullPointerException before anything prints if the builder left target unset.
            Objects.requireNonNull(target);
            Log.println(type, tag, line);
        }
    }

    public static class LogBuilder {

        public String tag = "LOGGER";
        public LogTarget target;

        public LogBuilder(LogOptions options) {
        }

    }


}
