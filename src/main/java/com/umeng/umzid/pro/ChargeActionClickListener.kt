package com.umeng.umzid.pro

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.business.session.helper.ChargePopupView

/** The first-charge popup's charge button: closes the popup and opens the coin page, where coins are bought. */
class ChargeActionClickListener(private val popup: ChargePopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        ARouter.getInstance().build("/app/coin/home").navigation(popup.context)
    }
}
