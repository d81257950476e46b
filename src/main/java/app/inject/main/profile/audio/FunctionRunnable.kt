/*
 * Adapts a Kotlin lambda to Runnable, invoking it each time run is called.
 */
package app.inject.main.profile.audio

class FunctionRunnable(private val block: () -> Unit) : Runnable {
    override fun run() {
        block.invoke()
    }
}
