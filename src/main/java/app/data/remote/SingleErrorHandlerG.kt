package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerG : d<Throwable, j<Any>> {
    /**
     * A ConnectException arrives as NetworkConnectionError, while timeouts map separately.
     */
    override fun apply(t: Throwable): j<Any> {
        return j.g(ApiException.toApiException(t))
    }
}
