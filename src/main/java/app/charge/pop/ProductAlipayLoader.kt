/*
 * Requests an Alipay charge for the given id; on failure ChargeProductErrorMapper posts an error
 * state and the stream ends without a response.
 */
package app.charge.pop

import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.charge.ChargePopViewModel
import io.reactivex.rxjava3.core.Observable

class ProductAlipayLoader(internal val viewModel: ChargePopViewModel) : io.reactivex.rxjava3.functions.Function<String, Observable<AlipayResponse>>  {
  override fun apply(t: String): Observable<AlipayResponse> {
    return viewModel.coinUseCase
        .chargeByAlipay(t)
        .onErrorResumeNext(ChargeProductErrorMapper(this))
  }
}
