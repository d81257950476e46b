/*
 * Passes a send result to the given actions. Success calls onSuccessAction, a failure passes its
 * code, and an exception passes -1. In both failure paths the message is then deleted from local
 * chat history.
 */
package app.chat.signal

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class HittingRequestCallback(
  private val onSuccessAction: () -> Unit,
  private val onFailedAction: (Int) -> Unit,
  private val message: IMMessage,
) : RequestCallback<Void> {

  override fun onException(error: Throwable?) {
    onFailedAction(-1)
    NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
  }

  override fun onFailed(code: Int) {
    onFailedAction(code)
    NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
  }

  override fun onSuccess(result: Void?) {
    onSuccessAction()
  }
}
