/*
 * Adapts a (Boolean) -> Unit callback to an RxJava Consumer.
 */
package app.newuser.ui

class CallbackConsumer(private val callback: (Boolean) -> Unit) : io.reactivex.rxjava3.functions.Consumer<Boolean> {
    override fun accept(t: Boolean) {
        callback(t)
    }
}
