/*
 * Stateless Rx consumer that records an edit_profile analytics event, then navigates through
 * ARouter to the profile editor route.
 */
package app.inject.main.profile

import app.analytics.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.functions.Consumer

object EditProfileConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
        AnalyticsTracker.trackEvent("edit_profile", null)
        ARouter.getInstance().build("/app/user/profile_editor").navigation()
    }
}
