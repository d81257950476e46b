/*
 * Starts Alipay payment for an order response on a new thread, so the payment task does not run on
 * the caller's thread.
 */
package app.inject.main.mycoin

import app.chat.AlipayPayTask
import app.chat.PayManager
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment
import io.reactivex.rxjava3.functions.Consumer

// 调起支付宝支付
class AlipayPayConsumer(
    private val fragment: MyCoinHomeFragment
) : Consumer<Any> {

    override fun accept(t: Any) {
        Thread(AlipayPayTask(
            PayManager,
            fragment.requireActivity(),
            t as AlipayResponse
        )).start()
    }
}
