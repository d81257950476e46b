/*
 * Checks one order's outcome by id. Fetch errors are posted by ChargeErrorMapper and become an
 * empty stream before retryWithDelay, so only PurchaseMapper's failures reach the retry; what
 * still fails is posted by ChargeRetryErrorMapper.
 */
package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel
import extensions.retryWithDelay
import io.reactivex.rxjava3.core.Observable

class ChargeOrderFlow(internal val owner: ChargePopViewModel) : io.reactivex.rxjava3.functions.Function<String, Observable<ChargePopViewState>> {
  override fun apply(t: String): Observable<ChargePopViewState> {
    return owner.coinUseCase.orderDetail(t)
        .onErrorResumeNext(ChargeErrorMapper(this))
        .flatMap(PurchaseMapper<Any, Any>(this, t), false, Int.MAX_VALUE)
        .retryWithDelay(3, 1000, true)
        .onErrorResumeNext(ChargeRetryErrorMapper(this))
  }
}
