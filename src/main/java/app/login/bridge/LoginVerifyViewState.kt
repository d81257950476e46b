/*
 * SMS verification screen state; timeStart is false unless a caller passes true.
 */
package app.login.bridge

data class LoginVerifyViewState(
    val error: Throwable?,
    val isLoading: Boolean,
    val timeStart: Boolean = false
)
