package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerD : Function<Throwable, Observable<Nothing>> {
    /**
     * This is the expression-body form of the same mapping, from throwable to ApiException and
     * then Observable.error.
     */
    override fun apply(t: Throwable): Observable<Nothing> =
        Observable.error(ApiException.toApiException(t))
}
