/*
 * Wraps an Int callback as a function object that forwards each code unchanged.
 */
package app.feed.fragment

class IntFailureForwarder(private val onFailed: (Int) -> Unit) : (Int) -> Unit {

    override fun invoke(code: Int) {
        onFailed(code)
    }
}
