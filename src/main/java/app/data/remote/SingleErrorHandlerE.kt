package app.data.remote

import q.a.a.b.j
import q.a.a.e.d

object SingleErrorHandlerE : d<Throwable, j<Any>> {
    /**
     * A 400 body with code 400008 arrives here as InsufficientBalanceError.
     */
    override fun apply(t: Throwable): j<Any> =
        j.g(ApiException.toApiException(t))
}
