package app.chat.signal

import com.evrano.sanaig.AppTest
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomNotificationObserverTest : AppTest() {

    @Test
    fun rechargeNotificationLeavesTheTipInTheSession() {
        NIMClient.getService(AuthService::class.java).login(LoginInfo("im_me_notify", "token"))
        val notification = CustomNotification()
        notification.sessionId = "im_me_notify"
        notification.sessionType = SessionTypeEnum.P2P
        notification.content = """{"id":"2"}"""
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)

        val anchor = MessageBuilder.createEmptyMessage("im_me_notify", SessionTypeEnum.P2P, 0L)
        var tips: List<String>? = null
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>) {
                    tips = result.filter { it.msgType == MsgTypeEnum.tip }.map { it.content }
                }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable) {}
            })
        assertEquals(listOf("一定是真爱！他刚刚为你充值了，让他送你一个小礼物吧！"), tips)
    }
}
