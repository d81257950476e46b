package app.feed.fragment

/**
 * Same as ConsumerWrapper: every value, null included, goes to callback.
 */
class ActionConsumer(private val callback: (value: Any?) -> Unit) : q.a.a.e.c<Any?> {

    override fun accept(value: Any?) {
        callback.invoke(value)
    }
}
