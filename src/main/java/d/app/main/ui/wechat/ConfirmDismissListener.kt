/*
 * A popup callback that ties the unlock screen's lifetime to the unlock-failure popup.
 */
package d.app.main.ui.wechat

import com.evrano.sanaig.ui.wechat.UnlockWechatActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/** Closing the unlock-failure popup ends the screen. */
class ConfirmDismissListener(private val activity: UnlockWechatActivity) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        // Only dismissal is handled; every other popup event keeps SimpleCallback's default.
        activity.finish()
    }
}
