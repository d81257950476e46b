package com.evrano.sanaig.ui.splash

import android.text.TextPaint
import android.text.style.UnderlineSpan
import com.evrano.sanaig.R
import o.g

/**
 * Recolors the text and removes the underline, without calling super.
 */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = g.L(R.color.color_3EAAFF)
        ds.isUnderlineText = false
    }
}
