/*
 * Carries a remote user's id and the pixel size of the first video frame decoded for that user.
 * When run, it passes all three values unchanged to the enclosing call object's first-frame
 * handler through the callback's this$0 field. Width and height are passed as given and are not
 * checked here.
 */
package app.call.callback;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl$2;

public final class FirstFrameDecodedRunnable implements Runnable {
    public final NERTCVideoCallImpl$2 owner;

    public final long userId;

    public final int width;
    public final int height;

    public FirstFrameDecodedRunnable(NERTCVideoCallImpl$2 callback, long userId, int width, int height) {
        this.owner = callback;
        this.userId = userId;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NERTCVideoCallImpl$2 callback = this.owner;
        long userId = this.userId;
        int width = this.width;
        int height = this.height;
        // Arguments keep the constructor's order: user id, then width, then height.
        callback.this$0.handleUserFirstVideoFrameDecoded(userId, width, height);
    }
}
