package app.login.bridge

import io.reactivex.rxjava3.functions.Function

/**
 * Simple function that always returns the constant value.
 */
class ConstantFunction(
    private val value: String
) : Function<Any, String> {
    override fun apply(p0: Any): String = value
}
