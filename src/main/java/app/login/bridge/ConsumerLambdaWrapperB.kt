package app.login.bridge

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
class ConsumerLambdaWrapperB(
    private val action: (Any) -> Unit
) : Consumer<Any> {
    override fun accept(t: Any) {
        action.invoke(t)
    }
}
