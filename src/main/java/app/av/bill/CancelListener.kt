package app.av.bill

/**
 * Holds no state, so one instance serves every dialog.
 */
object CancelListener : i.s.b.f.a {
  override fun onCancel() {
    // Nothing to do when the dialog is cancelled.
  }
}
