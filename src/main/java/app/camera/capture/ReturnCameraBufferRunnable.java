/*
 * Runs on the camera thread after PostCameraBufferRunnable posts it. It gives one preview frame
 * buffer back to the session's camera through addCallbackBuffer so the buffer can be filled again.
 */
package app.camera.capture;

import com.netease.lava.video.device.cameracapture.core.Camera1Session;
import com.netease.lava.video.device.cameracapture.core.Camera1Session$2;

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
            // If the state is anything other than RUNNING, the buffer is dropped and the camera of
            // that session is not called.
            camera1Session.camera.addCallbackBuffer(frameBuffer);
        }
    }

    public ReturnCameraBufferRunnable(Camera1Session$2 callback, byte[] buffer) {
        this.callback = callback;
        this.buffer = buffer;
    }
}
