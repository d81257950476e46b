/*
 * Turns a failed order lookup into an error state on the owner's payState, so
 * ChargeOrderFunction's chain completes without reaching flatMap or retryWithDelay.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable

// Posts the error and ends the stream without items
class ChargeErrorMapper(val parent: ChargeOrderFunction) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<com.evrano.sanaig.library.model.OrderInfo>> {
    override fun apply(t: Throwable): Observable<com.evrano.sanaig.library.model.OrderInfo> {
        parent.owner.payState.postValue(MyCoinViewState(error = t))
        return io.reactivex.rxjava3.core.Observable.empty()
    }
}
