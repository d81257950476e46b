/*
 * Expression-bodied mapper that sends the ApiException for a throwable downstream through
 * Observable.error.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerE : Function<Throwable, Observable<Nothing>> {
    override fun apply(t: Throwable): Observable<Nothing> =
        Observable.error(ApiException.toApiException(t))
}
