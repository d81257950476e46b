/*
 * Supplies the native-called default for VideoDecoder.createNativeVideoDecoder, which ignores the
 * decoder and always returns 0L.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.CalledByNative;
import com.netease.lava.webrtc.VideoDecoder;

public final class VideoDecoderDefaults {
    @CalledByNative
    public static long $default$createNativeVideoDecoder(VideoDecoder videoDecoder) {
        return 0L;
    }
}
