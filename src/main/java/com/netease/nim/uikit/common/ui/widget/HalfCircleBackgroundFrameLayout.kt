/*
 * Paints a white half disc behind the layout's children, filling its width and rising from the
 * bottom edge.
 */
package com.netease.nim.uikit.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 绘制一半半圆背景的FrameLayout
 */
class HalfCircleBackgroundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        // ViewGroups skip onDraw by default, so without this the circle would never be drawn.
        setWillNotDraw(false)
    }

    private val paint = Paint().apply { color = Color.WHITE }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // On a 200×100 canvas the center is (100,100) and the radius is 100, so the lower half
        // falls outside the view.
        canvas?.drawCircle(
            canvas.width.toFloat() / 2,
            canvas.height.toFloat(),
            canvas.width.toFloat() / 2,
            paint
        )
    }

}
