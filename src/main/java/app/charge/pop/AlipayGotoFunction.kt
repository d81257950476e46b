/*
 * Pushes each Alipay payment response into the view model's alipayResponses subject for its
 * subscribers.
 */
package app.charge.pop

import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.charge.ChargePopViewModel

class AlipayGotoFunction(private val model: ChargePopViewModel) : Function1<AlipayResponse, Unit> {
  override fun invoke(wallet: AlipayResponse) {
    model.alipayResponses.onNext(wallet)
  }
}
