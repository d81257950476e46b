/*
 * Turns any Throwable into an empty Observable, so the failing stream completes without an error.
 */
package app.session

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ErrorDismissMapper : Function<Throwable, Observable<Unit>> {
    override fun apply(t: Throwable): Observable<Unit> {
        return Observable.empty()
    }
}
