/*
 * Builds one item's task settings from a DownloadItem, where a positive retry count replaces both
 * limits and zero or less keeps the defaults of 3.
 */
package app.task;

import app.download.model.Item;
import app.download.request.DownloadItem;

public class TaskConfig {

    public Item item;

    public int maxThreads = 3;

    public int maxRetries = 3;

    public TaskConfig(DownloadItem downloadItem) {
        this.item = downloadItem.item;
        int retryCount = downloadItem.param.retryCount;
        if (retryCount > 0) {
            maxThreads = retryCount;
            maxRetries = retryCount;
        }
    }
}
