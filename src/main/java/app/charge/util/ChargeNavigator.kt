/*
 * Opens the charge popup route through ARouter, passing source, account id and title as string
 * extras, with activity and flag handed straight to navigation.
 */
package app.charge.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

object ChargeNavigator {
  fun openCharge(chargeSource: String, imId: String? = null, title: String? = null, flag: Int = -1, activity: Activity? = null) {
    ARouter.getInstance().build("/app/popup/charge")
        .withString("imId", imId)
        .withString("chargeSource", chargeSource)
        .withString("chargeTitle", title)
        .navigation(activity, flag)
  }
}
