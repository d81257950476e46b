/*
 * Error fallback for the Alipay order request. It posts the error to payState and returns an empty
 * Observable, so no AlipayResponse reaches alipaySubject.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// 获取订单失败
class PostOrderErrorFunction(
    private val owner: RequestAlipayOrderFunction
) : Function<Throwable, Observable<Nothing>> {

    override fun apply(t: Throwable): Observable<Nothing> {
        owner.viewModel.payState.postValue(MyCoinViewState(error = t))
        return Observable.empty()
    }
}
