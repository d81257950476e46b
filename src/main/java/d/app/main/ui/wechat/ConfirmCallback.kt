package d.app.main.ui.wechat

import com.evrano.sanaig.ui.wechat.UnlockWechatActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.netease.nim.uikit.api.NimUIKit

/** Confirming the unlock failure opens the chat with the user, where affinity is raised. */
class ConfirmCallback(private val activity: UnlockWechatActivity) : OnConfirmListener {
    override fun onConfirm() {
        activity.imId?.let { NimUIKit.startP2PSession(activity, it) }
    }
}
