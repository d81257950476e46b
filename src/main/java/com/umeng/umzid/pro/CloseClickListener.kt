/*
 * Dismisses the popup it was built with on any click; unlike the charge and task buttons, it opens
 * nothing afterwards.
 */
package com.umeng.umzid.pro

import android.view.View
import com.netease.nim.uikit.business.session.helper.ChargePopupView

/** The first-charge popup's close button. */
class CloseClickListener(private val popup: ChargePopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
