/*
 * Wraps a Kotlin function as an RxJava Consumer and forwards each accepted item to it.
 */
package app.inject.main.mycoin

import io.reactivex.rxjava3.functions.Consumer

class ActionConsumer<T : Any>(
    private val action: (T) -> Unit
) : Consumer<T> {

    override fun accept(it: T) {
        action(it)
    }
}
