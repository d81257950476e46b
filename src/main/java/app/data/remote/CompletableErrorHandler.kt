package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Network, parse and other failures all become ApiException subtypes before Single.error.
 */
object CompletableErrorHandler : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(ApiException.toApiException(t))
    }
}
