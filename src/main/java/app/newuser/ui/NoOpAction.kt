/*
 * A no-argument callback that does nothing, for places that require one.
 */
package app.newuser.ui

object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
