/*
 * Last step of ChargeOrderFunction: an error that is still raised after retryWithDelay, such as a
 * failed status check in PurchaseOrderFunction, becomes an error state, and the caller sees an
 * empty stream.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.core.Observable
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

// Posts the error and ends the stream without items
class ChargeOrderErrorMapper(val parent: ChargeOrderFunction) : io.reactivex.rxjava3.functions.Function<Throwable, Observable<Pair<CoinSummary, List<ChargeInfo>>>> {
    override fun apply(t: Throwable): Observable<Pair<CoinSummary, List<ChargeInfo>>> {
        parent.owner.payState.postValue(MyCoinViewState(error = t))
        return io.reactivex.rxjava3.core.Observable.empty()
    }
}
