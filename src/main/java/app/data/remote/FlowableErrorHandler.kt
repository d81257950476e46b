package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The error given to Single.error here is always an ApiException subtype.
 */
object FlowableErrorHandler : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(ApiException.toApiException(t))
    }
}
