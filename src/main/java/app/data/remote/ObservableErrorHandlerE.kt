package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

object ObservableErrorHandlerE : d<Throwable, p_2<Any>> {
    /**
     * SSL failures reach p_2.d as NetworkServerError with a certificate message.
     */
    override fun apply(t: Throwable): p_2<Any> =
        p_2.d(ApiException.toApiException(t))
}
