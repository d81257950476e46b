/*
 * Bottom sheet that confirms one recharge package. onCreate fills in the coin amount and a
 * two-size price label. The recharge button reads the chosen payment radio, dismisses the sheet
 * and then hands that platform to payAction, which decides what paying means.
 */
package com.evrano.sanaig.ui.main.mycoin.widget

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.WalletPlatform
import com.lxj.xpopup.core.BottomPopupView
import com.blankj.utilcode.util.StringUtils

class RechargeDialog(
    context: Context,
    val chargeInfo: ChargeInfo,
    val payAction: (platform: WalletPlatform) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_alert_recharge_coins

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_amount).text =
            chargeInfo.totalAmount.toString() + StringUtils.getString(R.string.coins)

        val coinRmb = findViewById<TextView>(R.id.tv_price)

        val rmb = chargeInfo.formatPrice()

        // The first span covers indices 0 until rmb.length and the second runs from rmb.length to
        // the end, so the space before 元 takes the small size.
        val coinRmbSpan = SpannableString("$rmb 元")
        // Converts 42sp to pixels by hand, using the system scaledDensity and rounding by adding
        // 0.5. At scaledDensity 3.0 this gives 126.5, which becomes 126 px.
        coinRmbSpan.setSpan(
            AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 42.0f + 0.5f).toInt()),
            0,
            rmb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Uses the same conversion at 12sp, so the currency unit is much smaller than the amount.
        coinRmbSpan.setSpan(
            AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 12.0f + 0.5f).toInt()),
            rmb.length,
            coinRmbSpan.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        coinRmb.text = coinRmbSpan

        findViewById<View>(R.id.recharge_btn).setOnClickListener {
            val ra = findViewById<RadioGroup>(R.id.rg_pay)
            val platform =
                when (ra.checkedRadioButtonId) {
                    R.id.buy_select_alipay -> WalletPlatform.ALIPAY
                    R.id.buy_select_wechat -> WalletPlatform.WECHAT
                    else -> WalletPlatform.WECHAT
                }
            // Dismissing first means the sheet is gone before payAction runs.
            dismiss()
            payAction(platform)
        }
    }
}
