/*
 * Supplies static fallback bodies for the media-recorder methods of the webrtc
 * CameraVideoCapturer, taking the capturer as first argument. Both always throw
 * UnsupportedOperationException, matching the cameracapture variant in MediaRecorderDefaults.
 */
package app.webrtc.bridge;

import android.media.MediaRecorder;

import com.netease.lava.webrtc.CameraVideoCapturer;

public final class CameraCapturerDefaults {
    @Deprecated
    public static void $default$addMediaRecorderToCamera(CameraVideoCapturer cameraVideoCapturer, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void $default$removeMediaRecorderFromCamera(CameraVideoCapturer cameraVideoCapturer, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
