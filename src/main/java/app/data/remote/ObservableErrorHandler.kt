package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * 为 Observable 附加统一错误处理
 */
object ObservableErrorHandler : Function<Throwable, Single<Nothing>> {
    /**
     * This is the same mapping as the Single handler, but the result goes to Single.error.
     */
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(ApiException.toApiException(t))
    }
}
