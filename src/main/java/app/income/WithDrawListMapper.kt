/*
 * Each call to apply ignores its Unit input and makes a new getWithdrawHistory request through the
 * view model's coin use case. Any error is handed to SingleErrorHandlerB through
 * onErrorResumeNext.
 */
package app.income

import app.data.remote.SingleErrorHandlerB
import com.evrano.sanaig.library.model.WithDrawInfo
import com.evrano.sanaig.ui.main.income.WithDrawListViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class WithDrawListMapper(private val model: WithDrawListViewModel) : Function<Unit, Observable<List<WithDrawInfo>>> {
    override fun apply(t: Unit): Observable<List<WithDrawInfo>> {
        return model.coinUseCase.banliaoApi.api.getWithdrawHistory()
            .onErrorResumeNext(SingleErrorHandlerB)
    }
}
