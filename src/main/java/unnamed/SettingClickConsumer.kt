/*
 * Opens one settings destination per tap, chosen by the index fixed at construction: About
 * directly by class, the contact page through the common web route.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.setting.AboutActivity
import io.reactivex.rxjava3.functions.Consumer

/** Settings rows: 0 opens About, 1 (contact us) opens the contact page. */
class SettingClickConsumer(private val index: Int, private val activity: Activity) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Only 0 is tested, so every other index, not just 1, opens the contact page.
        if (index == 0) {
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        } else {
            // Same route and url/title extras that AboutClickConsumer sends for its web rows.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/web/common")
                .withString("url", "http://app.example/contact")
                .withString("title", activity.getString(R.string.setting_contact))
                .navigation(activity)
        }
    }
}
