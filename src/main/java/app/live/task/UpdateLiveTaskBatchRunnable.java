/*
 * Answers a list of queued LiveTaskHelper.TaskRunnable entries in one pass. run() calls
 * onUpdateLiveStreamTask with each answered entry's taskId and a fixed code.
 */
package app.live.task;

import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;

import java.util.ArrayList;

public final class UpdateLiveTaskBatchRunnable implements Runnable {
    public final ArrayList tasks;

    @Override
    public final void run() {
        // Reading this static makes sure LiveTaskHelper is initialized
        int helperInit = LiveTaskHelper.a_4;
        // Every queued task except the last one is answered with result code 1301
        for(int i = 0; i < tasks.size() - 1; i ++) {
            LiveTaskHelper.TaskRunnable task = (LiveTaskHelper.TaskRunnable) tasks.get(i);
            Object callback = task.callback;
            boolean isUpdateCallback = callback instanceof UpdateLiveTaskCallback;
            LiveTaskHelper.TaskRunnable taskRunnable = task;
            // Entries whose callback is not an UpdateLiveTaskCallback, including a null callback,
            // fail the instanceof check and are skipped without any call.
            if (isUpdateCallback) {
                ((UpdateLiveTaskCallback) callback).onUpdateLiveStreamTask(taskRunnable.taskId, 1301);
            }
        }
    }

    public UpdateLiveTaskBatchRunnable(ArrayList tasks) {
        this.tasks = tasks;
    }
}
