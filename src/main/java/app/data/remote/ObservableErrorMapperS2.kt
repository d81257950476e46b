package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces any upstream error with ApiException.toApiException's result; emits no items.
 */
object ObservableErrorMapperS2 : Function<Throwable, Observable<Nothing>> {

    override fun apply(e: Throwable): Observable<Nothing> {
        return Observable.error(ApiException.toApiException(e))
    }
}
