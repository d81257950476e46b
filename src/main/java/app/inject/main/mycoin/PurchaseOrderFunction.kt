/*
 * Checks that a loaded order was recharged, logs a purchase event, then fetches the coin summary
 * and recharge list together. It runs inside ChargeOrderFunction's flatMap, takes orderId from its
 * constructor and takes everything else from the parent's owner.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.model.OrderStatus
import app.data.remote.ApiException
import app.analytics.AnalyticsTracker
import com.evrano.sanaig.R
import com.blankj.utilcode.util.StringUtils

class PurchaseOrderFunction(val parent: ChargeOrderFunction, val orderId: String) : io.reactivex.rxjava3.functions.Function<OrderInfo, Observable<Pair<CoinSummary, List<ChargeInfo>>>> {
    override fun apply(info: OrderInfo): Observable<Pair<CoinSummary, List<ChargeInfo>>> {
        // Any status except RECHARGED throws here, which is the error retryWithDelay acts on.
        if (info.status != OrderStatus.RECHARGED) throw ApiException.NetworkServerError(StringUtils.getString(R.string.error_charge_coin))

        // The !! reads throw when amount, price or productId is null, failing the stream before
        // any fetch.
        AnalyticsTracker.trackEvent(
            "purchase",
            mutableMapOf<String, Any>(
                "transaction_id" to orderId,
                "virtual_value" to info.amount!!,
                "value" to info.price!!.toDouble(),
                "item_id" to info.productId!!
            ).apply {
                parent.owner.pendingOrderId?.let { put("method", it) }
            })

        // zip emits once both sources have emitted. If either fails, PurchaseErrorMapper posts the
        // error and completes empty.
        return io.reactivex.rxjava3.core.Observable.zip(parent.owner.coinUseCase.coinSummary(), parent.owner.coinUseCase.reChargeList(), SummaryListPairer)
            .onErrorResumeNext(PurchaseErrorMapper(this))
    }
}
