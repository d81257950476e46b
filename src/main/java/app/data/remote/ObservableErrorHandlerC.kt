package app.data.remote

import q.a.a.b.p_2
import q.a.a.e.d

object ObservableErrorHandlerC : d<Throwable, q.a.a.b.p_2<out Any>> {
    override fun apply(t: Throwable): q.a.a.b.p_2<out Any> {
        // The return is out-projected, and whatever p_2.d receives is an ApiException subtype.
        return p_2.d<Any>(ApiException.toApiException(t))
    }
}
