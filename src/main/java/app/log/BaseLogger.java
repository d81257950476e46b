package app.log;

/**
 * A sink over a LogConfig: lines it keeps are printed by the config when that is a LogPrinter.
 * Subclasses such as LevelFilter narrow isLoggable.
 */
public class BaseLogger implements LogSink {

    public final LogConfig config;

    public BaseLogger(LogConfig config) {
        this.config = config;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (config instanceof LogPrinter) {
            LogPrinter printer = (LogPrinter) config;
            printer.printLines(level, tag != null ? tag : printer.tag, message);
        }
    }
}
