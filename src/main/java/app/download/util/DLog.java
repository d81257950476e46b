/*
 * Logging helpers under a "DLoader." tag prefix: format joins a message with key-value arguments,
 * and the log calls pass their output to android.util.Log.
 */
package app.download.util;

import android.util.Log;

public class DLog {

    // Joins the message and the arguments as "key:value" pairs; an odd last argument is appended alone.
    public static String format(String msg, Object... args) {
        // Only when both are null is the result empty; otherwise each present part begins with a
        // space.
        if (msg == null && args == null) return "";
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            sb.append(" ").append(msg);
        }
        if (args != null) {
            int i = 0;
            // Pairs are read two at a time, with null keys or values shown as empty: format("m",
            // "a", 1, "b") gives " m a:1 b", the last odd argument added alone.
            for (i = 0; i < args.length - 1; i += 2)
                sb.append(" ").append(args[i] != null ? args[i] : "")
                        .append(":").append(args[i + 1] != null ? args[i + 1] : "");
            // With no arguments i is 0 and length - 1 is -1, so nothing is added.
            if (i == args.length - 1)
                sb.append(" ").append(args[i]);
        }
        return sb.toString();
    }

    public static String tag(String tag) {
        return "DLoader." + tag;
    }

    public static void logError(String tag, String message, Throwable throwable, Object... args) {
        Log.e(tag(tag), message, throwable);
    }

    public static void logWarn(String tag, String message, Object... args) {
        Log.w(tag(tag), format(message, args));
    }
}
