package app.charge.pop

import android.app.Activity
import com.evrano.sanaig.ui.charge.ChargePopupActivity
import com.lxj.xpopup.core.BasePopupView

/**
 * Registered as the popup's dismiss callback; closing the popup ends the activity with
 * RESULT_CANCELED.
 */
class ChargePopupDismissListener(
    private val activity: ChargePopupActivity,
) : i.s.b.f.f() {
    override fun f(view: BasePopupView?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
