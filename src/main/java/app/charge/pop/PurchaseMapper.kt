package app.charge.pop

import app.analytics.AnalyticsTracker
import app.data.remote.ApiException
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.model.OrderStatus
import com.blankj.utilcode.util.StringUtils
import q.a.a.f.e.d.w_2

class PurchaseMapper<T, R>(private val flow: ChargeOrderFlow, private val orderId: String) : q.a.a.e.d<OrderInfo, q.a.a.b.j<ChargePopViewState>> {
  override fun apply(t: OrderInfo): q.a.a.b.j<ChargePopViewState> {
    // Any status other than RECHARGED fails with ApiException, which retryWithDelay in
    // ChargeOrderFlow can retry.
    if (t.status != OrderStatus.RECHARGED) {
      throw ApiException(StringUtils.getString(R.string.error_charge_coin))
    }

    val data = mutableMapOf<String, Any>(
        "transaction_id" to orderId,
        "virtual_value" to t.amount,
        "value" to t.price.toDouble(),
        "item_id" to t.productId
    )
    // method is added only when the view model has an imId.
    flow.owner.viewModel.imId?.let {
      data["method"] = it
    }
    // Tracked before the finish state is emitted.
    AnalyticsTracker.instance.trackEvent("purchase", data)

    return w_2(ChargePopViewState(
        isFinish = true
    ))
  }
}
