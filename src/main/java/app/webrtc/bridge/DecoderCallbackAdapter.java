/*
 * Passes frames decoded by a Java VideoDecoder to the native side identified by nativePtr, which
 * is fixed at construction.
 */
package app.webrtc.bridge;

import com.netease.lava.webrtc.VideoDecoder;
import com.netease.lava.webrtc.VideoDecoderWrapper;
import com.netease.lava.webrtc.VideoFrame;

public final class DecoderCallbackAdapter implements VideoDecoder.Callback {
    public final long nativePtr;

    public DecoderCallbackAdapter(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public final void onDecodedFrame(VideoFrame videoFrame, Integer firstMetric, Integer secondMetric) {
        // Hands the pointer, the frame and the first value to VideoDecoderWrapper.a. secondMetric
        // is not forwarded, and null fills the last argument.
        VideoDecoderWrapper.a(nativePtr, videoFrame, firstMetric, null);
    }
}
