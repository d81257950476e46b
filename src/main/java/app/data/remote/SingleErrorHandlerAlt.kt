package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerAlt : d<Throwable, j<Any>> {
    /**
     * This behaves like SingleErrorHandler, and toApiException picks the subtype and reason.
     */
    override fun apply(t: Throwable): j<Any> {
        return j.g(ApiException.toApiException(t))
    }
}
