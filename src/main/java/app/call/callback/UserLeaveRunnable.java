/*
 * Carries the id of a user who left the call and the integer reason given for it. When run, it
 * passes both to the enclosing call object's leave handler through the callback's this$0 field.
 * The reason code is forwarded without interpretation.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class UserLeaveRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;
    public final long userId;

    public final int reason;

    public UserLeaveRunnable(NERTCVideoCallImpl$2 callback, long userId, int reason) {
        this.owner = callback;
        this.userId = userId;
        this.reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        int reason = this.reason;
        callback.this$0.handleUserLeave(userId, reason);
    }
}
