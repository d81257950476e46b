/*
 * Immutable profile screen state whose defaults mean not loading, no error and no user.
 */
package app.inject.main.profile

import com.evrano.sanaig.library.model.User

data class ProfileViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val user: User? = null
)
