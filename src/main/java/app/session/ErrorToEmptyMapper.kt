/*
 * Used by HeartbeatTimerMapper so that a failed scene post completes empty and the five-second
 * schedule keeps ticking.
 */
package app.session

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ErrorToEmptyMapper : Function<Throwable, Observable<Unit>> {
    override fun apply(t: Throwable): Observable<Unit> {
        return Observable.empty()
    }
}
