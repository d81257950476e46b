package com.umeng.umzid.pro

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.business.session.helper.ChargePopupView

/** The first-charge popup's task button: closes the popup and opens the main screen on its task tab, where coins are earned. */
class TaskActionClickListener(private val popup: ChargePopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        ARouter.getInstance().build("/app/home").withString("tab", "task").navigation(popup.context)
    }
}
