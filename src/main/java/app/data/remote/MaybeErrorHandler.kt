package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

/**
 * An incoming ApiException passes through unchanged, and anything else is mapped first.
 */
object MaybeErrorHandler : d<Throwable, p_2<Any>> {
    override fun apply(t: Throwable): p_2<Any> {
        return p_2.d(ApiException.toApiException(t))
    }
}
