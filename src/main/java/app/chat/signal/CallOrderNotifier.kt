/*
 * Records an unanswered call (busy, cancelled, rejected or timed out) as a custom call message in
 * the peer's one-to-one chat. Each callback converts the channel type, adds its own fixed status
 * number and calls sendCallMessage. That method does nothing unless code is 0. Otherwise it sends
 * the message through MsgService and then adds it to the open message list.
 */
package app.chat.signal

import com.evrano.sanaig.library.model.G2Type
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.nertc.nertcvideocall.model.CallOrderListener

/**
 * 通话未接通（忙线、取消、拒绝、超时）时，在单聊会话中插入通话记录消息
 */
class CallOrderNotifier : CallOrderListener {

  /**
   * Only AUDIO maps to G2Type.AUDIO; VIDEO and any other channel type map to G2Type.VIDEO.
   */
  fun toG2Type(type: ChannelType): G2Type {
    return when (type) {
      ChannelType.AUDIO -> G2Type.AUDIO
      ChannelType.VIDEO -> G2Type.VIDEO
      else -> G2Type.VIDEO
    }
  }

  fun sendCallMessage(type: G2Type, accountId: String, status: Int, code: Int) {
    // A nonzero code skips the whole insert. For example, onReject with code 1 adds nothing to the
    // chat.
    if (code == 0) {
      val attachment = G2CallAttachment(type.value, status, 0)
      val message = MessageBuilder.createCustomMessage(
        accountId,
        SessionTypeEnum.P2P,
        "[通话消息]",
        attachment,
      )
      NIMClient.getService(MsgService::class.java).sendMessage(message, false)
      // Runs right after sendMessage, so the open session shows the call record without reloading.
      MessageListPanelHelper.getInstance().notifyAddMessage(message)
    }
  }

  /**
   * The status numbers passed are busy 5, cancelled 2, rejected 3 and timeout 4.
   */
  override fun onBusy(channelType: ChannelType, accountId: String, code: Int) {
    sendCallMessage(toG2Type(channelType), accountId, 5, code)
  }

  override fun onCanceled(channelType: ChannelType, accountId: String, code: Int) {
    sendCallMessage(toG2Type(channelType), accountId, 2, code)
  }

  override fun onReject(channelType: ChannelType, accountId: String, code: Int) {
    sendCallMessage(toG2Type(channelType), accountId, 3, code)
  }

  override fun onTimeout(channelType: ChannelType, accountId: String, code: Int) {
    sendCallMessage(toG2Type(channelType), accountId, 4, code)
  }
}
