/*
 * Delivers the result of deleting a live stream task. run() hands the stored task id and result
 * code to the DeleteLiveTaskCallback, and it keeps the id string directly rather than a task info
 * object.
 */
package app.live.task;

import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;

public final class DeleteLiveTaskRunnable implements Runnable {
    public final DeleteLiveTaskCallback callback;
    public final String taskId;
    public final int resultCode;

    @Override
    public final void run() {
        // Reading this static makes sure LiveTaskHelper is initialized
        int helperInit = LiveTaskHelper.a_4;
        callback.onDeleteLiveStreamTask(taskId, resultCode);
    }

    public DeleteLiveTaskRunnable(DeleteLiveTaskCallback callback, String taskId, int resultCode) {
        this.callback = callback;
        this.taskId = taskId;
        this.resultCode = resultCode;
    }
}
