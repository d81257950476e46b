/*
 * Error handler for the history stream. It clears isLoading, posts a state that carries the error,
 * and returns an empty Observable so the stream completes instead of failing.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// 获取充值历史失败
class HistoryErrorFunction constructor(
    private val errorOwner: MyCoinHistoryViewModel
) : Function<Throwable, Observable<Nothing>> {

    override fun apply(t: Throwable): Observable<Nothing> {
        val model = errorOwner
        model.isLoading = false
        val state = MyCoinHistoryViewModel.MyCoinHistoryViewState(error = t)
        model.state.postValue(state)
        return Observable.empty()
    }
}
