package app.login.bridge

/**
 * Holds the error of a login action and whether it is loading.
 */
data class LoginActionViewState(
    val error: Throwable?,
    val isLoading: Boolean
)
