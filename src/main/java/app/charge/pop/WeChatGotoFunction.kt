/*
 * Pushes each WeChat payment response into the view model's wechatResponses subject, where
 * subscribers pick it up.
 */
package app.charge.pop

import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.evrano.sanaig.ui.charge.ChargePopViewModel

class WeChatGotoFunction(private val model: ChargePopViewModel) : Function1<WeChatPayResponse, Unit> {
  override fun invoke(wallet: WeChatPayResponse) {
    model.wechatResponses.onNext(wallet)
  }
}
