/*
 * Stand-in for FaceUnity's BeautyControlView (demo UI module, not served): a plain panel that keeps
 * the control listener; with no FaceUnity engine here it offers no beauty controls.
 */
package com.faceunity.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.OnFUControlListener;

public class BeautyControlView extends FrameLayout {
    private OnFUControlListener listener;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFUControlListener(OnFUControlListener listener) {
        this.listener = listener;
    }
}
