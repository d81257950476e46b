package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerB : d<Throwable, j<Any>> {
    /**
     * j.g gets the mapped ApiException, and the original throwable is not passed along.
     */
    override fun apply(t: Throwable): j<Any> =
        j.g(ApiException.toApiException(t))
}
