/*
 * Closes the real-person screen when the title bar reports action 2; every other action is
 * ignored.
 */
package app.inject.main.profile.auth

import android.view.View
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class RealPeopleTitleBarListener(private val activity: RealPeopleAuthActivity) : CommonTitleBar.OnTitleBarListener {
    override fun onClicked(v: View?, action: Int, extra: String?) {
        if (action == 2) {
            this.activity.finish()
        }
    }
}
