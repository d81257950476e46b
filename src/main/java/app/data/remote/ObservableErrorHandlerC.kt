package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ObservableErrorHandlerC : Function<Throwable, Single<out Any>> {
    override fun apply(t: Throwable): Single<out Any> {
        // The return is out-projected, and whatever Single.error receives is an ApiException subtype.
        return Single.error<Any>(ApiException.toApiException(t))
    }
}
