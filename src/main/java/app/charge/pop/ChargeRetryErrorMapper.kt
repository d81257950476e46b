/*
 * Posts the error left after the order flow's retries as an error state, then completes empty.
 */
package app.charge.pop

import io.reactivex.rxjava3.core.Observable

class ChargeRetryErrorMapper(private val flow: ChargeOrderFlow) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<Nothing>> {
  override fun apply(t: Throwable): Observable<Nothing> {
    flow.owner.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return Observable.empty()
  }
}
