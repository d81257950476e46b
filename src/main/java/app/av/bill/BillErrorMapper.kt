/*
 * Turns any error that reaches it into an error state on the parent loader's view model, then ends
 * the stream quietly with no items.
 */
package app.av.bill

import com.evrano.sanaig.library.model.G2Bill
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BillErrorMapper<T, R>(private val parent: BillIdLoader<*, *>) : Function<Throwable, Observable<G2Bill>> {
  override fun apply(t: Throwable): Observable<G2Bill> {
    parent.viewModel.state.postValue(AVBillViewState(
        isLoading = false,
        error = t))
    return Observable.empty()
  }
}
