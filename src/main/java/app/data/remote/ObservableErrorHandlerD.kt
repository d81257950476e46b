/*
 * Maps the throwable with toApiException and signals the result as an error-only Single.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ObservableErrorHandlerD : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> =
        Single.error(ApiException.toApiException(t))
}
