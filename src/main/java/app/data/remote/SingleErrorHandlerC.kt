/*
 * Converts a throwable to ApiException and returns Observable.error, with the result type
 * out-projected over Any.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerC : Function<Throwable, Observable<out Any>> {
    override fun apply(t: Throwable): Observable<out Any> {
        return Observable.error<Any>(ApiException.toApiException(t))
    }
}
