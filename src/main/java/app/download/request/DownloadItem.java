package app.download.request;

import app.download.model.Item;
import app.download.model.Param;

/** One item of a download request and its outcome, as DownloadWorker and TaskConfig read it. */
public class DownloadItem {

    public Item item;

    public Param param;

    public boolean success;

    public String resultPath;

    public int code;

    public String errorMessage;

    public DownloadItem(Item item, Param param) {
        this.item = item;
        this.param = param;
    }
}
