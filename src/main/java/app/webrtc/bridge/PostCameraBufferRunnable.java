/*
 * Performs the same handoff as the cameracapture version, but for the webrtc Camera1Session. run()
 * finds the session through the callback's this$0 and posts a ReturnCameraBufferRunnable with the
 * same callback and buffer to its cameraThreadHandler.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.Camera1Session;
import com.netease.lava.webrtc.Camera1Session$2;

public final class PostCameraBufferRunnable implements Runnable {
    public final Camera1Session$2 callback;
    public final byte[] buffer;

    @Override
    public final void run() {
        Camera1Session$2 previewCallback = callback;
        byte[] frameBuffer = buffer;
        Camera1Session camera1Session = previewCallback.this$0;
        // Returns the buffer on the camera thread
        camera1Session.cameraThreadHandler.post(new ReturnCameraBufferRunnable(previewCallback, frameBuffer));
    }

    public PostCameraBufferRunnable(Camera1Session$2 callback, byte[] buffer) {
        this.callback = callback;
        this.buffer = buffer;
    }
}
