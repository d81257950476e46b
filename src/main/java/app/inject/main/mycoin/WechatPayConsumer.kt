/*
 * A singleton consumer that starts WeChat payment through PayManager; any item that is not a
 * WeChatPayResponse throws ClassCastException.
 */
package app.inject.main.mycoin

import app.chat.PayManager
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import io.reactivex.rxjava3.functions.Consumer

// 调起微信支付
object WechatPayConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        PayManager.payByWeChat(t as WeChatPayResponse)
    }
}
