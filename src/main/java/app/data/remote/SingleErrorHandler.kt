package app.data.remote

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 为 Single 附加统一错误处理
 */
object SingleErrorHandler : Function<Throwable, Observable<Nothing>> {
    /**
     * Observable.error always receives an ApiException, never the original throwable.
     */
    override fun apply(t: Throwable): Observable<Nothing> {
        return Observable.error(ApiException.toApiException(t))
    }
}
