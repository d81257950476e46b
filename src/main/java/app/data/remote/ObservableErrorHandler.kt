package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

/**
 * 为 Observable 附加统一错误处理
 */
object ObservableErrorHandler : d<Throwable, p_2<Any>> {
    /**
     * This is the same mapping as the Single handler, but the result goes to p_2.d.
     */
    override fun apply(t: Throwable): p_2<Any> {
        return p_2.d(ApiException.toApiException(t))
    }
}
