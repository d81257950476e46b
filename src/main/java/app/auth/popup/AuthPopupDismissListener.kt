/*
 * Finishes the hosting real-people auth activity when its XPopup is dismissed, so closing the
 * popup also closes the screen.
 */
package app.auth.popup

import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity
import com.lxj.xpopup.core.BasePopupView

import com.lxj.xpopup.interfaces.SimpleCallback

class AuthPopupDismissListener(
    private val activity: RealPeopleAuthPopupActivity
) : SimpleCallback() {
    override fun onDismiss(view: BasePopupView) {
        activity.finish()
    }
}
