/*
 * Processes one download request item by item, reusing the same worker and giving it a fresh file
 * state and result for each item. After a successful prepare, an item is marked done if its target
 * file already passes the size and MD5 checks. Otherwise a finished temp file is renamed into
 * place, or a real download starts once free space has been checked. Each item's result is
 * finished in a finally block, and the request id leaves the registry after the loop.
 */
package app.download.core.impl;

import android.os.Environment;

import app.common.lib.core.base.io.FileUtil;
import app.download.model.Param;
import app.download.request.DownloadItem;
import app.download.request.TaskCallback;
import app.download.request.TaskParam;
import app.downloads.engine.task.DownloadTask;
import app.downloads.engine.task.worker.DownloadFileState;
import app.downloads.engine.task.worker.DownloadResult;
import app.downloads.engine.task.worker.DownloadWorker;
import app.download.util.DLog;
import app.download.util.DownloadFileUtils;

import java.util.List;
import java.util.Objects;

public class DownloadRunnable implements Runnable {
    public final ConcurrentDownloadRegistry registry;
    public final List tasks;
    public final DownloadTask downloader;
    public final TaskParam request;

    public DownloadRunnable(ConcurrentDownloadRegistry registry, List tasks, DownloadTask downloader, TaskParam request) {
        this.registry = registry;
        this.tasks = tasks;
        this.downloader = downloader;
        this.request = request;
    }

    @Override
    public void run() {
        // Items run one after another on the same worker, so each pass overwrites the fileState
        // and result left by the previous item.
        for (DownloadItem item : (List<DownloadItem>) this.tasks) {
            TaskCallback listener = request.listener;
            DownloadWorker worker = (DownloadWorker) downloader;
            Objects.requireNonNull(worker);
            worker.fileState = new DownloadFileState(item);
            worker.result = new DownloadResult(listener);
            try {
                boolean prepared = true;
                try {
                    worker.fileState.prepare();
                } catch (Throwable e) {
                    // A failed prepare skips every later step for this item, but the outer finally
                    // still finishes its result.
                    prepared = false;
                    worker.result.control.setError(-10, 0, item.meta.url);
                    DLog.logError("Downloader", "prepare download exception", e);
                }
                if (prepared) {
                    // 目标文件已存在且大小、md5 校验通过
                    DownloadFileState fileState = worker.fileState;
                    boolean completed = false;
                    if (fileState.file.exists()) {
                        long size = fileState.item.meta.size;
                        // A recorded size of 0 skips the length comparison, leaving MD5 alone to
                        // decide; with size 1024, a file of 1000 bytes fails here and falls
                        // through to the temp-file check.
                        completed = (0L == size || size == fileState.file.length())
                                && DownloadFileUtils.checkMd5(fileState.item.meta.md5, fileState.file.getAbsolutePath());
                    }
                    if (completed) {
                        worker.result.status = 11;
                    } else if (worker.fileState.isTempFileReady()) {
                        // 临时文件已下载完成，重命名为目标文件
                        DownloadFileState tempState = worker.fileState;
                        if (FileUtil.rename(tempState.tempFile, tempState.file)) {
                            worker.result.status = 11;
                        } else {
                            // The second code depends on whether the target's parent directory is
                            // writable: 104 if it is, 105 if not.
                            worker.result.control.setError(-11, worker.fileState.file.getParentFile().canWrite() ? 104 : 105, "rename tmp file error");
                        }
                    } else {
                        long size = item.meta.size;
                        // Compares the full item size, not the bytes still missing, with free
                        // external storage; for example 500 MB free against a 600 MB item takes
                        // the error branch.
                        if (Environment.getExternalStorageDirectory().getFreeSpace() >= size) {
                            worker.download();
                        } else {
                            // 存储空间不足
                            DownloadResult.DownloadControl control = worker.result.control;
                            control.success = false;
                            control.errorCode = -21;
                            Param param = worker.fileState.item.param;
                            // Progress and downloaded size are reset to 0 along with the error.
                            param.progress = 0;
                            param.downloadedSize = 0;
                        }
                    }
                }
            } catch (Throwable e) {
                DLog.logError("Downloader", "do download exception", e);
                // Any throwable from the steps above becomes an error result rather than ending
                // the loop.
                worker.result.control.setError(-19, 301, worker.getErrorMessage(e));
            } finally {
                worker.result.finish(worker.fileState);
            }
        }
        // Runs only after every item is handled; an exception thrown outside the try, such as from
        // requireNonNull on a null downloader, leaves this entry in place.
        registry.tasks.remove(Integer.valueOf(request.taskId));
    }
}
