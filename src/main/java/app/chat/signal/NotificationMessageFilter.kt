/*
 * Returns true from shouldIgnore for every message whose type is notification; every other type
 * passes.
 */
package app.chat.signal

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.IMMessageFilter

object NotificationMessageFilter : IMMessageFilter {
    override fun shouldIgnore(message: IMMessage): Boolean {
        return message.msgType == MsgTypeEnum.notification
    }
}
