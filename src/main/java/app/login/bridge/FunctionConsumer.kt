/*
 * Adapts a Kotlin lambda to an RxJava Consumer, calling the lambda with each item.
 */
package app.login.bridge

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T : Any>(
    private val function: (T) -> Unit,
) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
