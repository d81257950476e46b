/*
 * Delivers the result of updating a live stream task. run() reads the taskId from the stored
 * NERtcLiveStreamTaskInfo and passes it, with the stored result code, to onUpdateLiveStreamTask.
 * It has the same shape as AddLiveTaskRunnable.
 */
package app.live.task;

import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;

public final class UpdateLiveTaskRunnable implements Runnable {
    public final UpdateLiveTaskCallback callback;
    public final NERtcLiveStreamTaskInfo taskInfo;
    public final int resultCode;

    @Override
    public final void run() {
        // Reading this static makes sure LiveTaskHelper is initialized
        int helperInit = LiveTaskHelper.a_4;
        callback.onUpdateLiveStreamTask(taskInfo.taskId, resultCode);
    }

    public UpdateLiveTaskRunnable(UpdateLiveTaskCallback callback, NERtcLiveStreamTaskInfo taskInfo, int resultCode) {
        this.callback = callback;
        this.taskInfo = taskInfo;
        this.resultCode = resultCode;
    }
}
