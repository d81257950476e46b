/*
 * On dialog confirmation, starts an outgoing video call to the account held by the callback
 * activity, then closes that activity.
 */
package app.av.bill

import com.evrano.sanaig.ui.av.AVCallbackActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.netease.yunxin.nertc.model.UserModel
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity

class CallbackListener(private val activity: AVCallbackActivity) : OnConfirmListener {
  override fun onConfirm() {
    val model = UserModel()
    model.imAccid = activity.imAccid
    NERTCVideoCallActivity.startCallOther(activity, model)
    activity.finish()
  }
}
