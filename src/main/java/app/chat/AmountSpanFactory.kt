/*
 * Builds one SpannableString holding an amount and a description at two text sizes, converting sp
 * sizes to pixels with the system display metrics.
 */
package app.chat

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

object AmountSpanFactory {

    /**
     * Builds "amount desc" with the amount at [ratio] sp and the description at 12 sp.
     */
    fun buildAmountSpan(amount: String, desc: String, ratio: Float): SpannableString {
        val coreText = "$amount $desc"
        val amountSpan = SpannableString(coreText)
        // Converts ratio sp to whole pixels by adding 0.5 and truncating: ratio 20 at
        // scaledDensity 3.0 gives 60.5, which becomes 60.
        val amountSize = (ratio * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
        val amountSizeSpan = AbsoluteSizeSpan(amountSize)
        amountSpan.setSpan(amountSizeSpan, 0, amount.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val descSize = (12.toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
        val descSizeSpan = AbsoluteSizeSpan(descSize)
        // The span starts at amount.length, so the separating space takes the 12 sp size too.
        amountSpan.setSpan(descSizeSpan, amount.length, amountSpan.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return amountSpan
    }
}
