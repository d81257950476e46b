/*
 * A function object that passes each WeChat order response to the view model's wechatSubject
 * through onNext, in the same way as AlipayRouteReference.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class WechatRouteReference(
    private val model: MyCoinViewModel
) : (WeChatPayResponse) -> Unit {

    override fun invoke(p: WeChatPayResponse) {
        model.wechatSubject.onNext(p)
    }
}
