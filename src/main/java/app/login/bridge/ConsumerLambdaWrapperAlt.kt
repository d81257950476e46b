package app.login.bridge

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
class ConsumerLambdaWrapperAlt(
    private val action: (Boolean) -> Unit
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        action.invoke(t)
    }
}
