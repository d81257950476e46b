package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel
import extensions.retryWithDelay

class ChargeOrderFlow(internal val owner: ChargePopViewModel.OrderQuery) : q.a.a.e.d<String, Any> {
  override fun apply(t: String): Any {
    // t is the order id, which PurchaseMapper also records as transaction_id.
    return owner.viewModel.coinUseCase.orderDetail(t)
        .p(ChargeErrorMapper(this))
        .i(PurchaseMapper<Any, Any>(this, t), false, Int.MAX_VALUE)
        .retryWithDelay(3, 1000, true)
        .p(ChargeRetryErrorMapper(this))
  }
}
