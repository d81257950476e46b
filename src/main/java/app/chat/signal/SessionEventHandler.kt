/*
 * Reacts to avatar taps in chat. For an incoming message whose sender maps to a user id, it logs
 * an analytics event and opens the profile screen through ARouter with that id. Outgoing or null
 * messages, unmapped senders, long clicks and ack clicks do nothing.
 */
package app.chat.signal

import android.content.Context
import app.analytics.AnalyticsTracker
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class SessionEventHandler : SessionEventListener {
    override fun onAvatarClicked(context: Context?, message: IMMessage?) {
        if (message != null && message.direct == MsgDirectionEnum.In) {
            // The NIM account is mapped to the app's user id; a null result skips both the event
            // and the navigation.
            val userId = UserInfoHelper.getUserId(message.fromAccount)
            if (userId != null) {
                AnalyticsTracker.instance.trackEvent(
                    "msg_click_avatar",
                    mapOf("user_id" to userId)
                )
                ARouter.getInstance()
                    .build("/app/user/profile")
                    .withString("userId", userId)
                    .navigation()
            }
        }
    }

    override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {
    }

    override fun onAckMsgClicked(context: Context?, message: IMMessage?) {
    }
}
