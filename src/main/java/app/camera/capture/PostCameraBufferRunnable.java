/*
 * Moves the return of a preview frame buffer onto the camera thread. run() reaches the owning
 * Camera1Session through the callback's this$0, then posts a ReturnCameraBufferRunnable carrying
 * the same callback and buffer to that session's cameraThreadHandler.
 */
package app.camera.capture;

import com.netease.lava.video.device.cameracapture.core.Camera1Session;
import com.netease.lava.video.device.cameracapture.core.Camera1Session$2;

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
