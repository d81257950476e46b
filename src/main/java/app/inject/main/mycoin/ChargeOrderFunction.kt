/*
 * Maps an order id to the refreshed coin summary and recharge list. orderDetail feeds
 * PurchaseOrderFunction through a flatMap with no concurrency limit. The lookup and the refresh
 * each post and swallow their own errors, so only errors thrown inside PurchaseOrderFunction.apply
 * reach retryWithDelay.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel
import extensions.retryWithDelay

/**
 * owner supplies coinUseCase and payState to every mapper built here.
 */
class ChargeOrderFunction(val owner: MyCoinViewModel) : io.reactivex.rxjava3.functions.Function<String, Observable<Pair<com.evrano.sanaig.library.model.CoinSummary, List<com.evrano.sanaig.library.model.ChargeInfo>>>> {
    // Loads the order, checks it was recharged and retries up to 3 times, 1000 ms apart
    override fun apply(orderId: String) =
        owner
            .coinUseCase
            .orderDetail(orderId)
            .onErrorResumeNext(ChargeErrorMapper(this))
            .flatMap(PurchaseOrderFunction(this, orderId), false, Int.MAX_VALUE)
            .retryWithDelay(3, 1000, true)
            .onErrorResumeNext(ChargeOrderErrorMapper(this))
}
