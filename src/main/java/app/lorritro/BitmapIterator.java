/*
 * Feeds a face session's captured bitmaps to a video encoder one frame at a time. It reads and
 * advances the session's shared bitmapIndex cursor.
 */
package app.lorritro;

import android.graphics.Bitmap;

import video.encoder.api.FrameSource;

public class BitmapIterator implements FrameSource {
    public final FaceSession source;

    public BitmapIterator(FaceSession faceSession) {
        this.source = faceSession;
    }

    @Override // video.encoder.api.FrameSource
    public Object next() {
        FaceSession faceSession = this.source;
        Bitmap bitmap = faceSession.bitmaps.get(faceSession.bitmapIndex);
        // The index moves only after the read, so each call returns the following frame; callers
        // must stop after size() calls.
        this.source.bitmapIndex++;
        return bitmap;
    }

    @Override // video.encoder.api.FrameSource
    public int size() {
        return this.source.bitmaps.size();
    }
}
