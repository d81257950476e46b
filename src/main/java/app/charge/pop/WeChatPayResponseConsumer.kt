package app.charge.pop

import app.chat.PayManager
import com.evrano.sanaig.library.network.model.WeChatPayResponse

/**
 * Passes each WeChat order response straight to the shared PayManager.
 */
object WeChatPayResponseConsumer : q.a.a.e.c<WeChatPayResponse> {
    override fun accept(response: WeChatPayResponse) {
        PayManager.INSTANCE.payByWeChat(response)
    }
}
