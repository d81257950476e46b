/*
 * No-argument callback that opens the real-people auth route through ARouter and starts it for a
 * result.
 */
package app.auth.popup

import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity

import com.alibaba.android.arouter.launcher.ARouter

class NavigateRealAuthAction(
    private val activity: RealPeopleAuthPopupActivity
) : () -> Unit {
    override fun invoke() {
        // The activity's own request code is reused for that result.
        val requestCode = activity.authRequestCode

        ARouter.getInstance()
            .build("/app/auth/real-people")
            .navigation(activity, requestCode)
    }
}
