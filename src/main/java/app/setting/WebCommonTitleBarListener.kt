/*
 * Title-bar callback for the shared web screen: a left-button press finishes the activity, and
 * every other action is ignored.
 */
package app.setting

import android.view.View

import com.evrano.sanaig.ui.setting.WebCommonActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class WebCommonTitleBarListener(
    private val activity: WebCommonActivity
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
