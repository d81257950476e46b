package shared.app.core.ui.main.message

import com.evrano.sanaig.library.model.User

/** What the affinity-contacts list shows: loading, the failure, or the users. */
data class AffinityContactViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val users: List<User>? = null
)
