package app.di.component

import q.a.a.e.c

object UncaughtExceptionConsumer : c<Any?> {
    override fun accept(it: Any?) {
        // A null or non-Throwable value makes this cast throw inside the handler.
        i.k.a.c.g("UncaughtException: accept", it as Throwable)
    }
}
