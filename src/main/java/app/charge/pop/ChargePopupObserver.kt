/*
 * Renders each charge popup state on the activity. Loading is toggled first. After that, an error
 * ends the activity as cancelled, and a finished charge notifies the chat peer and ends the
 * activity as OK. Otherwise a non-empty item list opens the payment popup, whose picks go to
 * ChargePayAction and whose dismissal goes through ChargePopupDismissListener.
 */
package app.charge.pop

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.charge.ChargePopupActivity
import com.evrano.sanaig.ui.charge.ChargePopupView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig

class ChargePopupObserver(
    private val activity: ChargePopupActivity,
) : Observer<ChargePopViewState> {
    override fun onChanged(state: ChargePopViewState) {
        if (state.isLoading) {
            activity.showLoading()
        } else {
            activity.dismissLoading()
        }

        val error = state.error
        // The error is checked before isFinish, so a state that carries both ends as cancelled.
        if (error != null) {
            com.elvishew.xlog.XLog.e(error)
            ToastUtils.showShort(error.message)
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return
        }
        if (state.isFinish) {
            // Only when an IM id is set, a silent peer-to-peer custom notification, with no push
            // and no unread count, is sent before closing.
            activity.imId?.run {
                val customNotification = CustomNotification()
                customNotification.sessionId = this
                customNotification.sessionType = SessionTypeEnum.P2P
                val config = CustomNotificationConfig()
                config.enablePush = false
                config.enableUnreadCount = false
                customNotification.config = config
                val json = JSONObject()
                json["id"] = "2"
                customNotification.content = json.toString()
                NIMClient.getService(MsgService::class.java).sendCustomNotification(customNotification)
            }
            ToastUtils.showShort(R.string.charge_pop_success)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }


        val chargeList = state.chargeList
        // A null or empty list shows nothing, and each state that has items opens a new popup.
        if (chargeList.isNullOrEmpty()) {
            return
        }
        // A missing summary or a missing total is shown as "0".
        val coinTotal = state.coinSummary?.totalAmount ?: "0"
        val title = activity.chargeTitle ?: activity.getString(R.string.charge_pop_title)
        val popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        // Back presses and outside touches cannot close the popup, so it closes only through its
        // own controls or through code, and a close then reaches ChargePopupDismissListener.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.xPopupCallback = ChargePopupDismissListener(activity)
        val popupView: BasePopupView = ChargePopupView(
            activity,
            chargeList,
            title,
            coinTotal,
            ChargePayAction(activity)
        )
        popupView.popupInfo = popupInfo
        popupView.show()
    }
}
