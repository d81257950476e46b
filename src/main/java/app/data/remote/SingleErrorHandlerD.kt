package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerD : d<Throwable, j<Any>> {
    /**
     * This is the expression-body form of the same mapping, from throwable to ApiException and
     * then j.g.
     */
    override fun apply(t: Throwable): j<Any> =
        j.g(ApiException.toApiException(t))
}
