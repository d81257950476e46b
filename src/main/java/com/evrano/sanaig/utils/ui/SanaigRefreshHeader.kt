/*
 * SmartRefreshLayout header that swaps its image by refresh state: a static arrow while pulling
 * and a frame animation while refreshing. It inflates its layout into itself and keeps the
 * ImageView. The animation drawable is cached only for one refresh, and onFinish stops it and
 * clears the cache. Drag, release and colour callbacks are deliberately empty.
 */
package com.evrano.sanaig.utils.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evrano.sanaig.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class SanaigRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private var animationDrawable:AnimationDrawable? = null
    private val imageView: ImageView

    init {
        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout.
        imageView = inflate(context, R.layout.view_refresh_header, this).findViewById(R.id.iv)
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate means the header moves together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * The drawable is nulled so that the next refresh reloads the animation resource and starts
     * from its first frame.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        animationDrawable?.let {
            if(it.isRunning)
                it.stop()
        }
        animationDrawable = null
        // Returning 0 asks the layout for no extra delay before it finishes the refresh.
        return 0
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // state ordinals: 1 is pulling down, 11 is refreshing
        when (newState.ordinal) {
            1 -> imageView.setImageResource(R.drawable.ic_drop_down)
            11 -> {
                if(animationDrawable == null) {
                    imageView.setImageResource(R.drawable.anim_drop_down)
                    // The cast only holds if anim_drop_down is an animation-list drawable;
                    // otherwise it throws a ClassCastException.
                    animationDrawable = imageView.drawable as AnimationDrawable
                }
                animationDrawable?.start()
            }
            else -> {

            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }
}
