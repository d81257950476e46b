/*
 * Plain stand-in for the NERTC engine's video view (com.netease.lava, not served; its renderer
 * cannot run on the JVM): a plain view that shows no video. Only the members the app calls.
 */
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NERtcVideoView extends FrameLayout {
    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the view draws over other video views; kept, nothing is drawn. */
    public void setZOrderMediaOverlay(boolean overlay) {
        setTag(overlay);
    }

    /** How frames fit the view; there are no frames to fit. */
    public void setScalingType(int scalingType) {
    }

    /** Lets go of the renderer; this one holds none. */
    public void release() {
    }
}
