/*
 * Holds download tasks in a thread-safe map keyed by integer task id; DownloadRunnable removes the
 * id once its items are done.
 */
package app.download.core.impl;

import app.download.core.DownloadRegistry;
import app.downloads.engine.task.DownloadTask;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentDownloadRegistry implements DownloadRegistry {
    public ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
}
