/*
 * Takes any error passed to it and does nothing with it.
 */
package app.ui.profile.beauty

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    // Errors are ignored.
    override fun accept(error: Throwable) {
    }
}
