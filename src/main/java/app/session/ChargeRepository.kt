/*
 * Exposes recharge, payment order, order lookup, coin summary, monthly income and diamond-to-coin
 * exchange requests as RxJava Observables. They are built on a SceneRepository that each
 * ChargeRepository instance creates for itself. Each method forwards its arguments to exactly one
 * api call and hands any error to ObservableErrorMapperS2, which supplies the replacement stream.
 * The instances hold no state beyond that repository.
 */
package app.session

import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SceneRepository
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.DiamondToCoinItem
import com.evrano.sanaig.library.model.IncomeMonthlySummary
import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import io.reactivex.rxjava3.core.Observable

class ChargeRepository {
    val banliaoApi = SceneRepository()

    /**
     * Every method here is one API call followed by .onErrorResumeNext with a mapper for that endpoint; keep that
     * pairing when adding calls.
     */
    fun chargeByAlipay(productId: String): Observable<AlipayResponse> {
        // The Alipay and WeChat calls differ only in endpoint and response type; the product id is
        // passed through unchanged.
        return banliaoApi.api.createAlipayOrder(productId)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun chargeByWeChat(productId: String): Observable<WeChatPayResponse> {
        return banliaoApi.api.createWechatOrder(productId)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun reChargeList(): Observable<List<ChargeInfo>> {
        // Both flags are fixed to false, so every caller requests the same option list.
        return banliaoApi.api.getRechargeOptions(false, false)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun orderDetail(orderId: String): Observable<OrderInfo> {
        return banliaoApi.api.getOrder(orderId)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun coinSummary(): Observable<CoinSummary> {
        return banliaoApi.api.getGoldSummary()
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getInComeMonthlySummary(): Observable<IncomeMonthlySummary> {
        return banliaoApi.api.getInComeMonthlySummary()
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun getDiamondToCoinList(): Observable<MutableList<DiamondToCoinItem>> {
        return banliaoApi.api.getDiamondToCoinList()
            .map { it.toMutableList() }
            .onErrorResumeNext(ObservableErrorMapperS2)
    }

    fun exchangeInfo(item: DiamondToCoinItem): Observable<Unit> {
        // Only the item's id is sent; its other fields are not used.
        return banliaoApi.api.exchangeInfo(item.id)
            .onErrorResumeNext(ObservableErrorMapperS2)
    }
}
