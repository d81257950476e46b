/*
 * Carries the id of a user who joined the call, so the join can be handled later as a Runnable.
 * When run, it passes the id to the enclosing call object's join handler through the callback's
 * this$0 field.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class UserJoinRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;
    public final long userId;

    public UserJoinRunnable(NERTCVideoCallImpl$2 callback, long userId) {
        this.owner = callback;
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        callback.this$0.handleUserJoinAction(userId);
    }
}
