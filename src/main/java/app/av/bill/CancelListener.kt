package app.av.bill

import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * Holds no state, so one instance serves every dialog.
 */
object CancelListener : OnCancelListener {
  override fun onCancel() {
    // Nothing to do when the dialog is cancelled.
  }
}
