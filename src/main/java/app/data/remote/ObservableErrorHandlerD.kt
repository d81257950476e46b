package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

object ObservableErrorHandlerD : d<Throwable, p_2<Any>> {
    /**
     * Unlisted exceptions arrive as RuntimeError, carrying their own message when they have one.
     */
    override fun apply(t: Throwable): p_2<Any> =
        p_2.d(ApiException.toApiException(t))
}
