package app.income

/**
 * Adapts a Kotlin lambda to the consumer interface, passing each value through unchanged.
 */
class FunctionConsumer2(private val function: (Any?) -> Unit) : q.a.a.e.c<Any?> {
	override fun accept(t: Any?) = function.invoke(t)
}
