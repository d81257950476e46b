package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SingleErrorHandlerF : Function<Throwable, Observable<out Any>> {
    override fun apply(t: Throwable): Observable<out Any> {
        // Mapping happens before Observable.error, and an ApiException input is returned as is.
        return Observable.error<Any>(ApiException.toApiException(t))
    }
}
