package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

object ObservableErrorHandlerB : d<Throwable, p_2<Any>> {
    /**
     * Timeouts and failed host lookups both arrive here as NetworkTimeoutError.
     */
    override fun apply(t: Throwable): p_2<Any> =
        p_2.d(ApiException.toApiException(t))
}
