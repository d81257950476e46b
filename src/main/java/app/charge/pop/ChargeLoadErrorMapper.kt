/*
 * Posts a failed initial charge load as an error state on the loader's view model, then completes
 * empty.
 */
package app.charge.pop

import io.reactivex.rxjava3.core.Observable

class ChargeLoadErrorMapper(private val parent: ChargeInitLoader) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<Nothing>> {
  override fun apply(t: Throwable): Observable<Nothing> {
    parent.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return Observable.empty()
  }
}
