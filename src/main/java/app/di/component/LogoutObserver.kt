/*
 * On any change, whatever its value, it clears analytics user properties, signs off Umeng and
 * routes to the login home screen.
 */
package app.di.component

import android.content.Intent
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import com.umeng.analytics.MobclickAgent
import com.alibaba.android.arouter.launcher.ARouter

object LogoutObserver : Observer<Any> {
    override fun onChanged(value: Any) {
        AnalyticsTracker.instance.setUserProperties(null)
        MobclickAgent.onProfileSignOff()
        ARouter.getInstance().build("/app/login/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
