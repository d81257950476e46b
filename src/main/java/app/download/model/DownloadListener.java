/*
 * Marker type for batch listeners; DownloadWorker casts it to BioResDownloadListener.
 */
package app.download.model;

public interface DownloadListener {
}
