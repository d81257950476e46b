/*
 * Sends a random missYouMessages phrase to the given user as a one-to-one message with a
 * HittingAttachment. It fills the push fields from the UI kit's provider and sends through
 * MsgService. HittingRequestCallback is wired to HittingSuccessAction and HittingFailureAction,
 * and the message is added to the open list. The flow matches
 * HittingMessageUtil.sendHittingMessage except for the phrase source and the fixed analytics and
 * toast handlers.
 */
package app.chat.signal

import android.text.TextUtils
import app.chat.Phrases
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import java.util.Locale

/**
 * 搭讪事件
 *
 * @param userInfo 用户信息
 */
class HittingSender(private val userInfo: UserInfo) : () -> Unit {

  override fun invoke() {
    val content = Phrases.missYouMessages.random()
    val attachment = HittingAttachment(content)
    // The account is lowercased with the default locale, as in HittingMessageUtil.
    val message = MessageBuilder.createCustomMessage(
      userInfo.account.lowercase(Locale.getDefault()),
      SessionTypeEnum.P2P,
      content,
      attachment,
    )
    // Same push rules as applyPushContent: non-empty content and a non-null payload overwrite the
    // defaults.
    val customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider()
    if (customPushContentProvider != null) {
      val sessionCustomPushContent = customPushContentProvider.getPushContent(message)
      val customPushPayload = customPushContentProvider.getPushPayload(message)
      if (!TextUtils.isEmpty(sessionCustomPushContent)) {
        message.pushContent = sessionCustomPushContent
      }
      if (customPushPayload != null) {
        message.pushPayload = customPushPayload
      }
    }
    NIMClient.getService(MsgService::class.java).sendMessage(message, false)
      .setCallback(
        HittingRequestCallback(
          HittingSuccessAction,
          HittingFailureAction,
          message,
        ),
      )
    // Added to the list before the send result arrives; a failure later removes it from history.
    MessageListPanelHelper.getInstance().notifyAddMessage(message)
  }
}
