/*
 * Posts an Alipay charge failure as an error state on the loader's view model, then completes
 * without emitting.
 */
package app.charge.pop

import io.reactivex.rxjava3.core.Observable

class ChargeProductErrorMapper(private val parent: ProductAlipayLoader) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<Nothing>> {
  override fun apply(t: Throwable): Observable<Nothing> {
    parent.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return Observable.empty()
  }
}
