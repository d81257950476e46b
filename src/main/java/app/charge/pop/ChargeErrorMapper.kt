/*
 * Reports an order-detail fetch failure as an error state on the flow's view model and completes
 * empty instead.
 */
package app.charge.pop

import io.reactivex.rxjava3.core.Observable

class ChargeErrorMapper(private val flow: ChargeOrderFlow) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<Nothing>> {
  override fun apply(t: Throwable): Observable<Nothing> {
    flow.owner.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return Observable.empty()
  }
}
