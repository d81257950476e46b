/*
 * Title-bar callback for the About screen: only a left-button press reacts, finishing the
 * activity, and every other action is ignored.
 */
package app.setting

import android.view.View

import com.evrano.sanaig.ui.setting.AboutActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class AboutTitleBarListener(
    private val activity: AboutActivity
) : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(
        view: View?,
        action: Int,
        extra: String?
    ) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            activity.finish()
        }
    }
}
