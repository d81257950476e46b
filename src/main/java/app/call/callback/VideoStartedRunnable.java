/*
 * Carries a user's id and an integer video profile from a video-started callback. When run, it
 * reports the user's video as on to the enclosing call object through the callback's this$0 field.
 * It shares that handler with VideoStoppedRunnable, which differs only in the flag and the profile
 * value.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class VideoStartedRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;
    public final long userId;

    public final int videoProfile;

    public VideoStartedRunnable(NERTCVideoCallImpl$2 callback, long userId, int videoProfile) {
        this.owner = callback;
        this.userId = userId;
        this.videoProfile = videoProfile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        int videoProfile = this.videoProfile;
        // True marks the video as started, and the stored profile is forwarded unchanged.
        callback.this$0.handleUserVideoAction(userId, videoProfile, true);
    }
}
