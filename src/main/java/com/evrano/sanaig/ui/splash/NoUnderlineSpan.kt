/*
 * Paints spanned text in the shared link colour with the underline turned off, for use as a span
 * style.
 */
package com.evrano.sanaig.ui.splash

import android.text.TextPaint
import android.text.style.UnderlineSpan
import com.evrano.sanaig.R
import com.blankj.utilcode.util.ColorUtils

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ColorUtils.getColor(R.color.color_3EAAFF)
        ds.isUnderlineText = false
    }
}
