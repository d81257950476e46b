package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel.ChargeOrderLoader
import ext.retryWithDelay

/**
 * Each order id gets its own stream; errors at each stage post to payState instead of failing.
 */
class ChargeOrderFunction(val owner: ChargeOrderLoader) : q.a.a.e.d<String, Any> {
    // Loads the order, checks it was recharged and retries up to 3 times, 1000 ms apart
    override fun apply(orderId: String) =
        owner
            .viewModel
            .coinUseCase
            .getChargeOrder(orderId)
            .p(ChargeErrorMapper(this))
            .i(PurchaseOrderFunction(this, orderId), false, Int.MAX_VALUE)
            .retryWithDelay(3, 1000, true)
            .p(ChargeOrderErrorMapper(this))
}
