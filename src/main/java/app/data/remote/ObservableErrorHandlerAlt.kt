/*
 * Converts an upstream throwable via toApiException and returns it wrapped in Single.error.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ObservableErrorHandlerAlt : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(ApiException.toApiException(t))
    }
}
