/*
 * Ends the charge activity with RESULT_CANCELED whenever its popup is dismissed, so closing the
 * popup without paying reports a cancelled charge.
 */
package app.charge.pop

import android.app.Activity
import com.evrano.sanaig.ui.charge.ChargePopupActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ChargePopupDismissListener(
    private val activity: ChargePopupActivity,
) : SimpleCallback() {
    override fun onDismiss(view: BasePopupView?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
