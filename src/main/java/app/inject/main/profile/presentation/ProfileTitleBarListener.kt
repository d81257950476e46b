/*
 * Finishes the profile activity when the title bar reports action 2, the same code the beauty
 * settings title bar treats as back; all other actions are ignored.
 */
package app.inject.main.profile.presentation

import android.view.View
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

internal class ProfileTitleBarListener(private val activity: ProfileActivity) : CommonTitleBar.OnTitleBarListener {
    override fun onClicked(v: View?, action: Int, extra: String?) {
        if (action == 2) {
            activity.finish()
        }
    }
}
