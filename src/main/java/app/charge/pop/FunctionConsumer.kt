package app.charge.pop

class FunctionConsumer<T>(private val function: Function1<T, Any?>) : q.a.a.e.c<T> {
  override fun accept(t: T) {
    // Adapts a Kotlin function to a consumer; the function's result is discarded.
    function(t)
  }
}
