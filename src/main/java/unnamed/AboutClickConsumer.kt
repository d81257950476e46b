/*
 * Routes a tap on an About-screen row, fixed by the index given at construction. Two indexes open
 * the common web-page route with a URL and a localized title; every other index starts
 * LogoutActivity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.setting.LogoutActivity
import io.reactivex.rxjava3.functions.Consumer

/** About rows: 0 user agreement, 1 privacy (web pages), 2 account deletion. */
class AboutClickConsumer(private val index: Int, private val activity: Activity) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Any index other than 0 or 1, such as 3 or -1, falls through to LogoutActivity.
        when (index) {
            0 -> web("http://app.example/policy-user-agreement", R.string.policy)
            1 -> web("http://app.example/privacy", R.string.privacy)
            else -> activity.startActivity(Intent(activity, LogoutActivity::class.java))
        }
    }

    /**
     * title is a string resource id, resolved through the activity so the page title follows the
     * app's locale.
     */
    private fun web(url: String, title: Int) {
        ARouter.getInstance().build("/app/web/common").withString("url", url)
            .withString("title", activity.getString(title)).navigation(activity)
    }
}
