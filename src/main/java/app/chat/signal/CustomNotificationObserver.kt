/*
 * Handles NIM custom notifications, acting only on P2P sessions. The content is parsed as JSON and
 * dispatched on its integer "id" field. With id 2, a tip message is saved into that conversation.
 * With id 3, it goes on only when the current user is female, the sender's info is cached and the
 * notification is at most 5 seconds old. It then posts a system notification if the app is in the
 * background, or shows a ContactOnlineDialog over the top activity if it is in the foreground.
 * With id 4, it shows UnlockRequestPrompt. Other ids do nothing. Any Throwable inside the try is
 * caught and logged, so it never leaves onEvent.
 */
package app.chat.signal

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import app.storage.UserSession
import com.alibaba.fastjson.JSON
import com.evrano.sanaig.im.ContactOnlineDialog
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.wechat.UnlockRequestPrompt
import com.lxj.xpopup.core.BasePopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType

object CustomNotificationObserver : Observer<CustomNotification> {
    override fun onEvent(notification: CustomNotification) {
        if (notification.sessionType == SessionTypeEnum.P2P) {
            val content = notification.content
            XLog.d(content)
            try {
                val jsonObject = JSON.parseObject(content)
                // fastjson's getIntValue gives 0 when the key is missing, so a payload without
                // "id" matches no branch and is dropped.
                val id = jsonObject.getIntValue("id")
                when (id) {
                    2 -> {
                        val message = MessageBuilder.createTipMessage(
                            notification.sessionId, SessionTypeEnum.P2P
                        )
                        message.content = "一定是真爱！他刚刚为你充值了，让他送你一个小礼物吧！"
                        // The tip is marked successful before saving; the true flag asks the SDK
                        // to notify message observers, so an open chat can show it at once.
                        message.status = MsgStatusEnum.success
                        (NIMClient.getService(MsgService::class.java)).saveMessageToLocal(
                            message, true
                        )
                    }
                    3 -> {
                        if (UserSession.gender == Gender.FEMALE) {
                            // A null result means the sender's profile is not cached locally; the
                            // event is then dropped, not fetched.
                            val userInfo: UserInfo? = NimUIKit.getUserInfoProvider().getUserInfo(
                                notification.sessionId
                            )
                            if (userInfo != null) {
                                // With unit 1000, the span is in seconds, and abs accepts small
                                // clock skew either way. For example, a notification 3 s old
                                // passes, while one 6 s old, such as a delayed offline delivery,
                                // is skipped.
                                if (Math.abs(TimeUtils.getTimeSpanByNow(notification.time, 1000)) <= 5) {
                                    if (!AppUtils.isAppForeground()) {
                                        // The millisecond timestamp is cut to its low 32 bits, so
                                        // distinct times almost always give distinct ids. Two
                                        // notifications with the same time share an id and replace
                                        // each other.
                                        val notifyId = notification.time.toInt()
                                        val consumer = ChatNotificationBuilder(notification)
                                        val channelConfig = NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG
                                        NotificationManagerCompat.from(Utils.getApp()).notify(
                                            null, notifyId, NotificationUtils.getNotification(channelConfig, consumer)
                                        )
                                    } else {
                                        val data = jsonObject.getString("data")
                                        // "data" is a nested JSON string; if it is missing,
                                        // parseObject returns null and the resulting exception
                                        // lands in the catch, so no dialog shows.
                                        val affinity = JSON.parseObject(data).getString("affinity")
                                        val activity: Activity = ActivityUtils.getTopActivity()
                                        val popupInfo = PopupInfo()
                                        // The popup is released on dismiss, so each event builds a
                                        // fresh dialog instead of reusing one.
                                        popupInfo.isDestroyOnDismiss = true
                                        val popup: BasePopupView = ContactOnlineDialog(
                                            activity,
                                            userInfo,
                                            affinity,
                                            HittingSender(userInfo)
                                        )
                                        val popupPosition = PopupType.Center
                                        popup.popupInfo = popupInfo
                                        popup.show()
                                    }
                                }
                            }
                        }
                    }
                    // Someone asks to unlock this user's WeChat.
                    4 -> UnlockRequestPrompt.show(notification.sessionId)
                }
            } catch (t: Throwable) {
                XLog.e(t)
            }
        }
    }
}
