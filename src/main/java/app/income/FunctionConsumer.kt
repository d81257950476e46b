/*
 * Adapts a Kotlin lambda to RxJava's Consumer by calling it with each value.
 */
package app.income

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T : Any>(
    val function: (T) -> Unit) : Consumer<T> {
  override fun accept(t: T) {
    function(t)
  }
}
