package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

/**
 * The error given to p_2.d here is always an ApiException subtype.
 */
object FlowableErrorHandler : d<Throwable, p_2<Any>> {
    override fun apply(t: Throwable): p_2<Any> {
        return p_2.d(ApiException.toApiException(t))
    }
}
