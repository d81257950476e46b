package app.newuser.ui

class CallbackConsumer(private val callback: (Any?) -> Unit) : io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        // Forwards each value unchanged to the wrapped callback.
        callback(t)
    }
}
