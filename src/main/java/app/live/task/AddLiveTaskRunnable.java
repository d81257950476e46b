/*
 * Delivers the result of adding a live stream task. run() passes the taskId of the stored task
 * info and the stored result code to onAddLiveStreamTask, and all three values are fixed at
 * construction.
 */
package app.live.task;

import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;

public final class AddLiveTaskRunnable implements Runnable {
    public final AddLiveTaskCallback callback;
    public final NERtcLiveStreamTaskInfo taskInfo;
    public final int resultCode;

    @Override
    public final void run() {
        // Reading this static makes sure LiveTaskHelper is initialized
        int helperInit = LiveTaskHelper.a_4;
        // A null callback or a null task info throws NullPointerException here.
        callback.onAddLiveStreamTask(taskInfo.taskId, resultCode);
    }

    public AddLiveTaskRunnable(AddLiveTaskCallback callback, NERtcLiveStreamTaskInfo taskInfo, int resultCode) {
        this.callback = callback;
        this.taskInfo = taskInfo;
        this.resultCode = resultCode;
    }
}
