package app.bio.download;

import app.download.model.DownloadListener;

/** Listener of the face SDK's bio-resource downloads, with the members DownloadWorker calls. */
public abstract class BioResDownloadListener implements DownloadListener {

    public ProgressCallback callback;

    public abstract void onDownloadError(String url, int code, String message);

    public abstract void onDownloadComplete(boolean success);

    public interface ProgressCallback {
        void onProgress(BioResDownloadListener listener, long total, int progress);
    }
}
