/*
 * Rx error mapper that turns any throwable into its ApiException and re-emits it as a failed
 * Single.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object MaybeErrorHandler : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(ApiException.toApiException(t))
    }
}
