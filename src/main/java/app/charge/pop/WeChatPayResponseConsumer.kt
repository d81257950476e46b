/*
 * Stateless singleton that passes each loaded WeChat order response to PayManager.payByWeChat.
 */
package app.charge.pop

import app.chat.PayManager
import com.evrano.sanaig.library.network.model.WeChatPayResponse

object WeChatPayResponseConsumer : io.reactivex.rxjava3.functions.Consumer<WeChatPayResponse> {
    override fun accept(response: WeChatPayResponse) {
        PayManager.payByWeChat(response)
    }
}
