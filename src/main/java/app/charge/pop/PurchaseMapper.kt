/*
 * Emits a finish state only for a recharged order, after logging a purchase analytics event; any
 * other status throws a server error with a localized message, which ChargeOrderFlow's retry step
 * receives.
 */
package app.charge.pop

import app.analytics.AnalyticsTracker
import app.data.remote.ApiException
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.model.OrderStatus
import com.blankj.utilcode.util.StringUtils
import io.reactivex.rxjava3.core.Observable

class PurchaseMapper<T, R>(private val flow: ChargeOrderFlow, private val orderId: String) : io.reactivex.rxjava3.functions.Function<OrderInfo, Observable<ChargePopViewState>> {
  override fun apply(t: OrderInfo): Observable<ChargePopViewState> {
    if (t.status != OrderStatus.RECHARGED) {
      throw ApiException.NetworkServerError(StringUtils.getString(R.string.error_charge_coin))
    }

    // The !! operators throw if amount, price or product id is null, so such an order also fails
    // inside this mapper.
    val data = mutableMapOf<String, Any>(
        "transaction_id" to orderId,
        "virtual_value" to t.amount!!,
        "value" to t.price!!.toDouble(),
        "item_id" to t.productId!!
    )
    flow.owner.imId?.let {
      data["method"] = it
    }
    AnalyticsTracker.instance.trackEvent("purchase", data)

    return Observable.just(ChargePopViewState(
        isFinish = true
    ))
  }
}
