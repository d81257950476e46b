package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

/**
 * Network, parse and other failures all become ApiException subtypes before p_2.d.
 */
object CompletableErrorHandler : d<Throwable, p_2<Any>> {
    override fun apply(t: Throwable): p_2<Any> {
        return p_2.d(ApiException.toApiException(t))
    }
}
