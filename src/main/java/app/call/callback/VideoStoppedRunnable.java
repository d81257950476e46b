/*
 * Carries a user's id from a video-stopped callback. When run, it reports the user's video as off
 * to the enclosing call object through the callback's this$0 field. It uses the same handler as
 * VideoStartedRunnable.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class VideoStoppedRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;
    public final long userId;

    public VideoStoppedRunnable(NERTCVideoCallImpl$2 callback, long userId) {
        this.owner = callback;
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        // A stop event has no profile, so -1 goes in the profile slot and false marks the video as
        // stopped.
        callback.this$0.handleUserVideoAction(userId, -1, false);
    }
}
