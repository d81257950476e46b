/*
 * Provides static defaults for VideoDecoderFactory. The deprecated name-based createDecoder always
 * throws, the VideoCodecInfo overload forwards getName() to the factory's own
 * createDecoder(String), and getSupportedCodecs returns an empty array.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.CalledByNative;
import com.netease.lava.webrtc.VideoCodecInfo;
import com.netease.lava.webrtc.VideoDecoder;
import com.netease.lava.webrtc.VideoDecoderFactory;

public final class VideoDecoderFactoryDefaults {
    @Deprecated
    public static VideoDecoder $default$createDecoder(VideoDecoderFactory videoDecoderFactory, String codecName) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @CalledByNative
    public static VideoDecoder $default$createDecoder(VideoDecoderFactory videoDecoderFactory, VideoCodecInfo videoCodecInfo) {
        // A null VideoCodecInfo throws NullPointerException here, before the factory is reached.
        return videoDecoderFactory.createDecoder(videoCodecInfo.getName());
    }

    @CalledByNative
    public static VideoCodecInfo[] $default$getSupportedCodecs(VideoDecoderFactory videoDecoderFactory) {
        return new VideoCodecInfo[0];
    }
}
