/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each accepted value through unchanged.
 */
package app.income

class FunctionConsumer2(private val function: (Any?) -> Unit) : io.reactivex.rxjava3.functions.Consumer<Any> {
	override fun accept(t: Any) = function.invoke(t)
}
