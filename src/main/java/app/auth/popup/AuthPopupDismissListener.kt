package app.auth.popup

import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity
import com.lxj.xpopup.core.BasePopupView

import i.s.b.f.f

/**
 * The host activity is finished whenever this callback runs, so it never outlives the popup.
 */
class AuthPopupDismissListener(
    private val activity: RealPeopleAuthPopupActivity
) : f() {
    override fun f(view: BasePopupView) {
        activity.finish()
    }
}
