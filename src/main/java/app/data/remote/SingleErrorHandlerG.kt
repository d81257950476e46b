/*
 * Maps any throwable through toApiException and emits the result as a failing Observable.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerG : Function<Throwable, Observable<Nothing>> {
    override fun apply(t: Throwable): Observable<Nothing> {
        return Observable.error(ApiException.toApiException(t))
    }
}
