/*
 * Handles a tap on a recharge item by logging a show_checkout analytics event and opening a
 * RechargeDialog for that item. When the user picks a platform, the same event map gains a method
 * entry and is logged as begin_checkout. The fragment then shows loading, and an order request for
 * the item id runs on the IO scheduler through RequestAlipayOrderFunction or
 * RequestWechatOrderFunction. ActionConsumer2 routes each response to the view model's
 * alipaySubject or wechatSubject. Request errors go to payState from the request functions, so
 * they do not reach this subscriber.
 */
package app.inject.main.mycoin

import android.view.View
import app.analytics.AnalyticsTracker
import autodispose2.autoDispose
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.WalletPlatform
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment
import com.evrano.sanaig.ui.main.mycoin.widget.RechargeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

// 点击充值项目
class ChargeItemClickListener(
    private val fragment: MyCoinHomeFragment
) : com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds ChargeInfo items; any other item type throws
        // ClassCastException.
        val chargeInfo = adapter.getItem(position) as ChargeInfo
        // The map is mutable so the dialog callback can add a method key later; a null price gives
        // a null value entry.
        val event = mutableMapOf<String, Any?>(
            "virtual_value" to chargeInfo.totalAmount,
            "value" to chargeInfo.price?.toDouble(),
            "item_id" to chargeInfo.id,
            "item_name" to chargeInfo.title
        )
        AnalyticsTracker.instance.trackEvent("show_checkout", event)
        val popupInfo = PopupInfo()
        RechargeDialog(fragment.requireActivity(), chargeInfo) { platform ->
            val channel = when (platform) {
                WalletPlatform.ALIPAY -> "alipay"
                WalletPlatform.WECHAT -> "wechat"
            }
            // This changes the shared map, so begin_checkout carries every show_checkout field
            // plus method.
            event.put("method", channel)
            AnalyticsTracker.instance.trackEvent("begin_checkout", event)

            fragment.showLoading()
            fragment.viewModel.run {
                when (platform) {
                    WalletPlatform.ALIPAY -> {
                        // The channel name is stored before the request starts, and
                        // chargeInfo.id!! throws NullPointerException before any request if the
                        // item has no id.
                        pendingOrderId = "alipay"
                        // The charge id is requested on Schedulers.io(), the response goes to
                        // alipaySubject, and autoDispose ties the request to the view model.
                        Observable.just(chargeInfo.id!!).subscribeOn(Schedulers.io())
                            .flatMap(RequestAlipayOrderFunction(this), false, Int.MAX_VALUE)
                            .autoDispose(this).subscribe(
                                ActionConsumer2(
                                    AlipayRouteReference(this)
                                )
                            )
                    }
                    WalletPlatform.WECHAT -> {
                        pendingOrderId = "wechat"
                        // This is the same chain as the Alipay branch. The flatMap gets only one
                        // id from Observable.just, so exactly one inner order request runs.
                        Observable.just(chargeInfo.id!!).subscribeOn(Schedulers.io())
                            .flatMap(RequestWechatOrderFunction(this), false, Int.MAX_VALUE)
                            .autoDispose(this).subscribe(
                                ActionConsumer2(
                                    WechatRouteReference(this)
                                )
                            )
                    }
                }
            }
        }.let { popup: BasePopupView ->
            when (popup) {
                is CenterPopupView -> PopupType.Center
                else -> PopupType.Bottom
            }
            // A default PopupInfo is attached before the dialog is shown.
            popup.popupInfo = popupInfo
            popup.show()
        }
    }
}
