/*
 * Runs on the webrtc Camera1Session's camera thread after PostCameraBufferRunnable posts it. It
 * returns one preview buffer to the session's camera with addCallbackBuffer so the buffer can be
 * reused.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.Camera1Session;
import com.netease.lava.webrtc.Camera1Session$2;

public final class ReturnCameraBufferRunnable implements Runnable {
    public final Camera1Session$2 callback;
    public final byte[] buffer;

    @Override
    public final void run() {
        Camera1Session$2 previewCallback = callback;
        byte[] frameBuffer = buffer;
        Camera1Session camera1Session = previewCallback.this$0;
        // The buffer is only handed back while the session is still running
        if (camera1Session.state == Camera1Session.SessionState.RUNNING) {
            // When the session has left RUNNING, the buffer is discarded and the camera is not
            // called.
            camera1Session.camera.addCallbackBuffer(frameBuffer);
        }
    }

    public ReturnCameraBufferRunnable(Camera1Session$2 callback, byte[] buffer) {
        this.callback = callback;
        this.buffer = buffer;
    }
}
