/*
 * Plain stand-in for FaceUnity's beauty renderer (FURenderer, reached as i.l.a; the FaceUnity SDK
 * is not served and its GL renderer can't run on the JVM). It keeps the settings the beauty screen
 * gives it and hands each frame's texture back as it came (no beauty is drawn).
 */
package i.l;

import android.content.Context;

import com.faceunity.OnFUControlListener;

public class a implements OnFUControlListener {
    private static Context appContext;

    public int r, s, l, o, p, q;
    public boolean e, i, g, f, h, G, H;
    public Object j, e0, X, Y, C;

    private final Context context;
    private boolean initialized;

    public a(Context context, boolean isCreateEGLContext, Object unused) {
        this.context = context;
    }

    /** Initialises the SDK once per process. */
    public static void F(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    /** Returns the texture to show for the frame: the frame's own texture. */
    public int renderFrame(int textureId, int width, int height) {
        if (!initialized) {
            throw new IllegalStateException("renderer not initialised");
        }
        return textureId;
    }

    public void release() {
        initialized = false;
    }
}
