package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerB : Function<Throwable, Observable<Nothing>> {
    /**
     * Observable.error gets the mapped ApiException, and the original throwable is not passed along.
     */
    override fun apply(t: Throwable): Observable<Nothing> =
        Observable.error(ApiException.toApiException(t))
}
