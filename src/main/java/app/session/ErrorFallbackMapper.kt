package app.session

import q.a.a.e.d
import q.a.a.f.e.d.y_2

object ErrorFallbackMapper : d<Any?, Any> {
    override fun apply(it: Any?): Any {
        // A null or non-Throwable input fails this cast and throws; every error yields the same
        // y_2.a.
        it as Throwable
        return y_2.a
    }
}
