/*
 * Provides native-called defaults for VideoEncoder. createNativeVideoEncoder ignores the encoder
 * and returns 0L, and isHardwareEncoder returns true whatever encoder is passed.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.CalledByNative;
import com.netease.lava.webrtc.VideoEncoder;

public final class VideoEncoderDefaults {
    @CalledByNative
    public static long $default$createNativeVideoEncoder(VideoEncoder videoEncoder) {
        return 0L;
    }

    @CalledByNative
    public static boolean $default$isHardwareEncoder(VideoEncoder videoEncoder) {
        return true;
    }
}
