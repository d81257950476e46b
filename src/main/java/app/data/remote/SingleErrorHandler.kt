package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

/**
 * 为 Single 附加统一错误处理
 */
object SingleErrorHandler : d<Throwable, j<Any>> {
    /**
     * j.g always receives an ApiException, never the original throwable.
     */
    override fun apply(t: Throwable): j<Any> {
        return j.g(ApiException.toApiException(t))
    }
}
