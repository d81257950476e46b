/*
 * An (Int) -> Unit callback that ignores its argument and does nothing.
 */
package app.newuser.ui

object NoOpIntAction : (Int) -> Unit {
    override operator fun invoke(p1: Int) {}
}
