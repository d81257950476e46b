// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.common.media.imagepicker.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills over maxDuration seconds while started. */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxDuration = 10;
    private long startTime;
    private boolean started;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.WHITE);
    }

    public void setMaxDuration(int seconds) {
        maxDuration = Math.max(1, seconds);
    }

    public void setIsStart(boolean start) {
        started = start;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void reset() {
        started = false;
        invalidate();
    }

    /** Part of the ring filled, 0 to 1. */
    private float getProgress() {
        if (!started) return 0f;
        return Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (maxDuration * 1000f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = getProgress();
        if (progress <= 0f) return;
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
        if (progress < 1f) postInvalidateOnAnimation();
    }
}
