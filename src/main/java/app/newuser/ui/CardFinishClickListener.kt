/*
 * A click handler that logs a card_finish event, sets isShowNewUserPage to false and then finishes
 * the activity.
 */
package app.newuser.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.storage.UserSession
import com.evrano.sanaig.ui.newuser.NewUserActivity

class CardFinishClickListener(private val activity: NewUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsTracker.instance.trackEvent("card_finish", null)

        UserSession.isShowNewUserPage = false

        activity.finish()
    }
}
