/*
 * Encoder callback built from a face session, which it does not keep.
 */
package app.lorritro;

import video.encoder.api.EncoderCallback;

public class BitmapSink implements EncoderCallback {
    public BitmapSink(FaceSession faceSession) {
    }
}
