/*
 * Maps a charge item id to coinUseCase's WeChat order request. PostWechatErrorFunction turns a
 * failed request into a payState error, so the flatMap in ChargeItemClickListener does not receive
 * that error.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RequestWechatOrderFunction(
    val viewModel: MyCoinViewModel
) : Function<String, Observable<WeChatPayResponse>> {

    override fun apply(t1: String): Observable<WeChatPayResponse> {
        return viewModel.coinUseCase.chargeByWeChat(t1)
            .onErrorResumeNext(PostWechatErrorFunction(this))
    }
}
