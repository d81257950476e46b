/*
 * Maps a charge item id to coinUseCase's Alipay order request. PostOrderErrorFunction turns a
 * failed request into a payState error, so the flatMap in ChargeItemClickListener does not receive
 * that error.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RequestAlipayOrderFunction(
    val viewModel: MyCoinViewModel
) : Function<String, Observable<AlipayResponse>> {

    override fun apply(t1: String): Observable<AlipayResponse> {
        return viewModel.coinUseCase.chargeByAlipay(t1)
            .onErrorResumeNext(PostOrderErrorFunction(this))
    }
}
