/*
 * Ignores its input and loads the coin summary and recharge list together with zip, combining them
 * through SummaryAndListPairer. Any error is posted to payState and the stream then completes
 * empty.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LoadCoinDataFunction(
    val viewModel: MyCoinViewModel
) : Function<Any, Observable<out Any>> {

    override fun apply(t: Any): Observable<out Any> {
        return Observable.zip(
            viewModel.coinUseCase.coinSummary(),
            viewModel.coinUseCase.reChargeList(),
            SummaryAndListPairer
        ).onErrorResumeNext(PostErrorStateFunction(this))
    }
}
