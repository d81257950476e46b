/*
 * Maps a bill id to a bill stream: BillMapper rejects unsettled bills, retryWithDelay wraps the
 * fetch, and BillErrorMapper turns leftover errors into state.
 */
package app.av.bill

import com.evrano.sanaig.ui.av.AVBillViewModel
import extensions.retryWithDelay
import io.reactivex.rxjava3.functions.Function

class BillIdLoader<T, R : Any>(internal val viewModel: AVBillViewModel) : Function<String, R> {
  override fun apply(t: String): R {
    return viewModel.imUseCase.getG2Bill(t)
        .flatMap(BillMapper, false, Int.MAX_VALUE)
        .retryWithDelay(10, 1000, false)
        .onErrorResumeNext(BillErrorMapper<Any, Any>(this)) as R
  }
}
