/*
 * Requests a WeChat charge for the given id; on failure WeChatProductErrorMapper posts an error
 * state and the stream ends without a response.
 */
package app.charge.pop

import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.evrano.sanaig.ui.charge.ChargePopViewModel
import io.reactivex.rxjava3.core.Observable

class WeChatProductLoader(internal val viewModel: ChargePopViewModel) : io.reactivex.rxjava3.functions.Function<String, Observable<WeChatPayResponse>>  {
  override fun apply(t: String): Observable<WeChatPayResponse> {
    return viewModel.coinUseCase
        .chargeByWeChat(t)
        .onErrorResumeNext(WeChatProductErrorMapper(this))
  }
}
