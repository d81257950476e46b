/*
 * Per-batch result record shared by the callbacks for a batch's items: finished is set once any
 * item fails, errorMessage and resultPath keep the last failure, and count tallies items that have
 * reported.
 */
package app.download.callback;

import app.download.model.DownloadList;
import app.download.model.DownloadListener;

public class DownloadState {

    public DownloadList items;
    public String url;
    public DownloadListener listener;
    public boolean finished;
    public String errorMessage;
    public String resultPath;
    public int count;

    public DownloadState(String url, DownloadList items, DownloadListener listener) {
        this.url = url;
        this.items = items;
        this.listener = listener;
    }

}
