/*
 * A title bar listener that acts only on action code 3: it logs card_skip, sets isShowNewUserPage
 * to false and finishes the activity. Every other action is ignored.
 */
package app.newuser.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.storage.UserSession
import com.evrano.sanaig.ui.newuser.NewUserActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class TitleBarSkipListener(private val activity: NewUserActivity) : CommonTitleBar.OnTitleBarListener {
    override fun onClicked(v: View?, action: Int, extra: String?) {
        if (action == 3) {
            AnalyticsTracker.instance.trackEvent("card_skip", null)

            UserSession.isShowNewUserPage = false

            activity.finish()
        }
    }
}
