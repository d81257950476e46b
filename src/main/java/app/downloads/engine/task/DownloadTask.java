package app.downloads.engine.task;

/** A running download, as ConcurrentDownloadRegistry keeps it by task id. */
public interface DownloadTask {
}
