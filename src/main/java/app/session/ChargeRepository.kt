package app.session

import app.data.remote.ObservableErrorMapperS2
import app.data.remote.SceneRepository
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.OrderInfo
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import q.a.a.b.j

class ChargeRepository {
    /**
     * A separate SceneRepository is built for each ChargeRepository instance.
     */
    val banliaoApi = SceneRepository()

    /**
     * Every method here is one API call followed by .p with a mapper for that endpoint; keep that
     * pairing when adding calls.
     */
    fun chargeByAlipay(productId: String): j<AlipayResponse> {
        return banliaoApi.getApi().chargeCoinByAlipay(productId)
            .p(ObservableErrorMapperS2)
    }

    fun chargeByWeChat(productId: String): j<WeChatPayResponse> {
        return banliaoApi.getApi().chargeCoinByWeChat(productId)
            .p(ObservableErrorMapperS2)
    }

    fun reChargeList(): j<List<ChargeInfo>> {
        // Both flags are always passed as false, so this list is always requested with the same
        // arguments.
        return banliaoApi.getApi().getReChargeList(false, false)
            .p(ObservableErrorMapperS2)
    }

    fun orderDetail(orderId: String): j<OrderInfo> {
        return banliaoApi.getApi().getChargeOrder(orderId)
            .p(ObservableErrorMapperS2)
    }

    fun coinSummary(): j<CoinSummary> {
        return banliaoApi.getApi().getCoinSummary()
            .p(ObservableErrorMapperS2)
    }
}
