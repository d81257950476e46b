/*
 * Adapts a Kotlin function to an Rx Consumer, discarding its result.
 */
package app.charge.pop

class FunctionConsumer<T : Any>(private val function: Function1<T, Any?>) : io.reactivex.rxjava3.functions.Consumer<T> {
  override fun accept(t: T) {
    function(t)
  }
}
