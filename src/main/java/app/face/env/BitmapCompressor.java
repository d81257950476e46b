/*
 * Encodes a Bitmap as JPEG bytes at quality 80, using an in-memory stream. A null bitmap or an
 * IOException gives null. Any other throwable is rethrown. Every path that opened the stream
 * closes it and ignores close failures.
 */
package app.face.env;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    public static byte[] compressToJpeg(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality is on JPEG's 0 to 100 scale, and 80 keeps most detail while still
                // compressing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byte[] toByteArray = byteArrayOutputStream.toByteArray();
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception e) {
                    }
                }
                return toByteArray;
            } catch (IOException e2) {
                // ByteArrayOutputStream.flush and close declare IOException. Such a failure is
                // printed and turned into a null result.
                try {
                    e2.printStackTrace();
                    if (byteArrayOutputStream == null) {
                        return null;
                    }
                    try {
                        byteArrayOutputStream.close();
                        return null;
                    } catch (Exception e3) {
                        return null;
                    }
                } catch (Throwable th2) {
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Exception e4) {
                        }
                    }
                    throw th2;
                }
            } catch (Throwable th) {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception e5) {
                    }
                }
                throw th;
            }
        }
        // Null input returns null without creating a stream.
        return null;
    }

}
