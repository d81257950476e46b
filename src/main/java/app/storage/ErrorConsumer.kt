package app.storage

import i.k.a.c
import io.reactivex.rxjava3.functions.Consumer

/**
 * Sends every stream error to c.e. Nothing is rethrown.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        c.e(it)
    }
}
