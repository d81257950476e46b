package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerC : d<Throwable, j<out Any>> {
    override fun apply(t: Throwable): j<out Any> {
        // The return type is out-projected, but the mapped value is always an ApiException.
        return j.g<Any>(ApiException.toApiException(t))
    }
}
