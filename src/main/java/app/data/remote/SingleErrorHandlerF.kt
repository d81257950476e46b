package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerF : d<Throwable, j<out Any>> {
    override fun apply(t: Throwable): j<out Any> {
        // Mapping happens before j.g, and an ApiException input is returned as is.
        return j.g<Any>(ApiException.toApiException(t))
    }
}
