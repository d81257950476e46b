/*
 * Marker type for task callbacks, implemented by DownloadWorker.
 */
package app.download.request;

public interface TaskCallback {
}
