/*
 * Carries a remote user's id from a video-call SDK callback so it can run later as a Runnable.
 * When run, it reports that user's audio as started to the enclosing call object through the
 * callback's this$0 field.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class AudioStartedRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;
    public final long userId;

    public AudioStartedRunnable(NERTCVideoCallImpl$2 callback, long userId) {
        this.owner = callback;
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        // True marks the audio as started; AudioStoppedRunnable makes the same call with false.
        callback.this$0.handleUserAudioAction(userId, true);
    }
}
