package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces any upstream error with ApiException.toApiException's result; emits no items.
 */
object ObservableErrorMapperM : Function<Throwable, Observable<Any>> {

    override fun apply(e: Throwable): Observable<Any> {
        return Observable.error(ApiException.toApiException(e))
    }
}
