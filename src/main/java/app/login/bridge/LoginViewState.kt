package app.login.bridge

/**
 * Holds the fragment tag of the login step, the isBack flag and the canBack flag.
 */
data class LoginViewState(
    val fragmentTag: String,
    val isBack: Boolean = false,
    val canBack: Boolean = false
)
