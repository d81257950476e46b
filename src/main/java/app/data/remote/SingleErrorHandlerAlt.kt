/*
 * Function for Rx error operators that converts a throwable to ApiException and emits it through
 * Observable.error.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerAlt : Function<Throwable, Observable<Nothing>> {
    override fun apply(t: Throwable): Observable<Nothing> {
        return Observable.error(ApiException.toApiException(t))
    }
}
