/*
 * Title bar listener that behaves like EditProfileConsumer, tracking edit_profile and then routing
 * to the profile editor.
 */
package app.inject.main.profile

import android.view.View
import app.analytics.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

object EditProfileTitleListener : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(v: View?, action: Int, extra: String?) {
        when (action) {
            // Only action code 3 is handled; every other title bar action is ignored.
            3 -> {
                AnalyticsTracker.trackEvent("edit_profile", null)
                ARouter.getInstance().build("/app/user/profile_editor").navigation()
            }
        }
    }
}
