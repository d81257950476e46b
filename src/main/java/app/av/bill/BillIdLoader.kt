package app.av.bill

import com.evrano.sanaig.ui.av.AVBillViewModel
import extensions.retryWithDelay

class BillIdLoader<T, R>(internal val viewModel: AVBillViewModel) : q.a.a.e.d<String, R> {
  override fun apply(t: String): R {
    // Fetches the bill and calls retryWithDelay(10, 1000, false) while BillMapper rejects it as
    // unsettled.
    return viewModel.imUseCase.getG2Bill(t)
        .i(BillMapper, false, Int.MAX_VALUE)
        .retryWithDelay(10, 1000, false)
        .p(BillErrorMapper<Any, Any>(this)) as R
  }
}
