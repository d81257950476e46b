/*
 * A function object that passes each Alipay order response to the view model's alipaySubject
 * through onNext.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class AlipayRouteReference(
    private val model: MyCoinViewModel
) : (AlipayResponse) -> Unit {

    override fun invoke(p: AlipayResponse) {
        model.alipaySubject.onNext(p)
    }
}
