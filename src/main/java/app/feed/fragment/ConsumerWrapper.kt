/*
 * Wraps a Kotlin callback as an RxJava Consumer that forwards each accepted value.
 */
package app.feed.fragment

class ConsumerWrapper(private val callback: (value: Any?) -> Unit) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(value: Any) {
        callback.invoke(value)
    }
}
