package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

object ObservableErrorHandlerAlt : d<Throwable, p_2<Any>> {
    /**
     * An HTTP error body is read and consumed inside toApiException during this mapping.
     */
    override fun apply(t: Throwable): p_2<Any> {
        return p_2.d(ApiException.toApiException(t))
    }
}
