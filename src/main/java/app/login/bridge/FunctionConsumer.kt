package app.login.bridge

/**
 * Adapts a Kotlin lambda to accept, passing each value through unchanged.
 */
class FunctionConsumer<T>(
    private val function: (T) -> Unit,
) : q.a.a.e.c<T> {
    override fun accept(t: T) {
        function(t)
    }
}
