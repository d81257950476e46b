/*
 * Tracks one download batch and reports to its listener, which must be a BioResDownloadListener
 * since both callbacks cast it. onProgress turns the bytes of finished items plus the current
 * item's bytes into a capped percentage. onFinished adds an item's size to the finished total,
 * then runs its report on a new background-priority thread. That thread updates the shared
 * DownloadState under its lock and fires onDownloadComplete once every item has reported. Both
 * methods are synchronized on the worker, so the byte totals do not race.
 */
package app.download.callback;

import android.util.Log;

import app.bio.download.BioResDownloadListener;
import app.download.model.DownloadList;
import app.download.model.DownloadListener;
import app.download.model.Item;
import app.download.request.DownloadItem;
import app.download.request.TaskCallback;
import app.download.util.DLog;
import app.download.util.PriorityRunnable;

public class DownloadWorker implements TaskCallback {

    public String url;
    public DownloadList list;
    public DownloadState state;
    public DownloadListener listener;
    public long totalSize;
    public long downloaded;

    public DownloadWorker(DownloadList list, DownloadListener listener) {
        this.list = list;
        this.listener = listener;
        // The batch's url is the parameter name, not an item URL.
        this.url = list.param.name;
        state = new DownloadState(url, list, listener);
    }

    public synchronized void onProgress(final long bytes) {

        // The total is only known when every item has a positive size.
        if (0L == totalSize) {
            // If any item has a size of zero or less the sum is reset to 0 and the loop stops, so
            // the total stays unknown.
            long calculateSize = 0;
            for (Item item : list.items) {
                if (item.size <= 0) {
                    calculateSize = 0;
                    break;
                }
                calculateSize += item.size;
            }
            // An unknown total is left at 0, so the sum is tried again on every later call.
            totalSize = calculateSize;
        }

        if (0L == totalSize) {
            return;
        }

        if (listener != null) {
            // For example, 1000 total bytes with 400 already finished and 100 of the current item
            // gives (500 * 100) / 1000 = 50.
            int process = (int) ((downloaded + bytes) * 100 / totalSize);
            if (process > 100) {
                process = 100;
            }
            BioResDownloadListener downloadListener = (BioResDownloadListener) listener;
            Log.d("BioResDownloader", "onDownloadProgress() called with: process = [" + process + "]");
            // The total is passed as 100 and the progress as a percentage from 0 to 100.
            downloadListener.callback.onProgress(downloadListener, 100L, process);
        }

    }

    public synchronized void onFinished(final DownloadItem item) {
        // The size counts as finished whether the item succeeded or failed.
        downloaded += item.item.size;
        if (listener == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DownloadState state = DownloadWorker.this.state;
                if (item != null) {
                    // Locking the shared state keeps the count increment and the failure fields
                    // consistent when several report threads run at once.
                    synchronized (state) {
                    try {
                        if (item.success) {
                            Log.d("BioResDownloader",
                                    "onDownloadFinish() called with: url = [" + item.item.url + "], s1 = ["
                                            + item.resultPath + "]");
                        } else {
                            ((BioResDownloadListener) state.listener).onDownloadError(item.item.url, item.code,
                                    item.errorMessage);
                            // Any one failure makes the final onDownloadComplete report false; the
                            // error fields keep the code and URL of the latest failure.
                            state.finished = true;
                            state.errorMessage = String.valueOf(item.code);
                            state.resultPath = item.item.url;
                        }
                        // Once every item has reported, signal whether all of them succeeded.
                        if (++state.count == state.items.items.size()) {
                            ((BioResDownloadListener) state.listener).onDownloadComplete(!state.finished);
                        }
                    } catch (Throwable throwable) {
                        // Errors thrown by the listener are logged here and do not reach the
                        // thread that reported the item.
                        DLog.logError("Callback", "on callback", throwable);
                    }
                    }
                }
            }
        };
        // Each finished item starts its own thread; PriorityRunnable lowers that thread to
        // background priority before the report runs.
        new Thread(new PriorityRunnable(runnable)).start();
    }
}
