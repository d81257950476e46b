/*
 * Empty marker type that LogPrinter implements and LevelFilter's constructor takes.
 */
package app.log;

public interface LogConfig {
}
