package app.newuser.ui

class CallbackConsumer(private val callback: (Any?) -> Unit) : q.a.a.e.c<Any?> {
    override fun accept(t: Any?) {
        // Forwards each value unchanged to the wrapped callback.
        callback(t)
    }
}
