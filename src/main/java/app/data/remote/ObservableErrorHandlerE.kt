package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ObservableErrorHandlerE : Function<Throwable, Single<Nothing>> {
    /**
     * SSL failures reach Single.error as NetworkServerError with a certificate message.
     */
    override fun apply(t: Throwable): Single<Nothing> =
        Single.error(ApiException.toApiException(t))
}
