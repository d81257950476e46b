/*
 * Error fallback for LoadCoinDataFunction. It posts a state that holds only the error to payState
 * and returns an empty Observable, ending the stream without an error.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// 加载我的金币信息失败：发布错误状态
class PostErrorStateFunction(
    private val owner: LoadCoinDataFunction
) : Function<Throwable, Observable<Nothing>> {

    override fun apply(o: Throwable): Observable<Nothing> {
        owner.viewModel.payState
            .postValue(MyCoinViewState(error = o))
        return Observable.empty()
    }
}
