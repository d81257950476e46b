/*
 * Builds a one-to-one greeting message with a HittingAttachment and fills its push fields from the
 * UI kit's provider. It then sends the message and adds it to the open message list. The send
 * result goes to the caller's success and failure actions. On a failure or an exception, the local
 * copy is also deleted from chat history. applyPushContent runs before sendMessage, so the push
 * fields are already set when the message goes out.
 */
package app.chat.signal

import android.text.TextUtils
import app.chat.Phrases
import app.storage.UserSession
import com.evrano.sanaig.library.model.Gender
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.Locale

/**
 * 发送搭讪消息工具类
 */
object HittingMessageUtil {

  /**
   * 应用推送内容和推送负载
   */
  fun applyPushContent(message: IMMessage) {
    // With no provider registered, the message keeps its default push fields.
    val customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider()
    if (customPushContentProvider != null) {
      val sessionCustomPushContent = customPushContentProvider.getPushContent(message)
      val customPushPayload = customPushContentProvider.getPushPayload(message)
      // Empty provider content leaves pushContent as it is, but any non-null payload replaces
      // pushPayload.
      if (!TextUtils.isEmpty(sessionCustomPushContent)) {
        message.pushContent = sessionCustomPushContent
      }
      if (customPushPayload != null) {
        message.pushPayload = customPushPayload
      }
    }
  }

  /**
   * 发送搭讪消息
   *
   * @param imId IM 账号
   * @param onSuccessAction 成功回调
   * @param onFailedAction 失败回调，参数为错误码
   */
  fun sendHittingMessage(
    imId: String,
    onSuccessAction: () -> Unit,
    onFailedAction: (Int) -> Unit,
  ) {
    // Uses the user's own hitting text when it is non-blank, so a string of spaces counts as
    // missing. Otherwise it picks a random phrase: openers for female users and greetingReplies
    // for male users.
    val content = when (UserSession.gender) {
      Gender.FEMALE -> UserSession.userInfo
        ?.user
        ?.hitting
        .takeUnless { it.isNullOrBlank() }
        ?: Phrases.openers.random()
      Gender.MALE -> UserSession.userInfo
        ?.user
        ?.hitting
        .takeUnless { it.isNullOrBlank() }
        ?: Phrases.greetingReplies.random()
    }
    val attachment = HittingAttachment(content)
    // The same text serves as the message body and as the attachment content, and the recipient
    // account is lowercased with the default locale.
    val message = MessageBuilder.createCustomMessage(
      imId.lowercase(Locale.getDefault()),
      SessionTypeEnum.P2P,
      content,
      attachment,
    )
    applyPushContent(message)
    NIMClient.getService(MsgService::class.java).sendMessage(message, false)
      .setCallback(
        object : RequestCallback<Void> {
          override fun onSuccess(result: Void?) {
            onSuccessAction()
          }

          override fun onFailed(code: Int) {
            onFailedAction(code)
            NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
          }

          override fun onException(error: Throwable?) {
            // An exception has no server code, so -1 is reported instead.
            onFailedAction(-1)
            NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
          }
        },
      )
    // Called as soon as sendMessage returns, without waiting for the callback. A later failure
    // therefore deletes a message that is already listed.
    MessageListPanelHelper.getInstance().notifyAddMessage(message)
  }
}
