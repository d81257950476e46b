/*
 * Expression-bodied mapper from throwable to ApiException, delivered through Single.error for
 * resume-style error handling.
 */
package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ObservableErrorHandlerB : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> =
        Single.error(ApiException.toApiException(t))
}
