/*
 * Adapts a Kotlin callback to an RxJava Consumer, passing each value through.
 */
package app.feed.fragment

class ActionConsumer(private val callback: (value: Any?) -> Unit) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(value: Any) {
        callback.invoke(value)
    }
}
