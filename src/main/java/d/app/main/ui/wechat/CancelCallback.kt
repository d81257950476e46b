package d.app.main.ui.wechat

import com.lxj.xpopup.interfaces.OnCancelListener

/** Cancelling the unlock-failure popup only closes it. */
class CancelCallback : OnCancelListener {
    override fun onCancel() {
    }

    companion object {
        val INSTANCE = CancelCallback()
    }
}
