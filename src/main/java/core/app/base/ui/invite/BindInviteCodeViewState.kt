package core.app.base.ui.invite

import com.evrano.sanaig.library.model.UserInvitationInfo

/** data is the bound code; a state with data shows the screen as bound. */
data class BindInviteCodeViewState(
    val isLoading: Boolean = false,
    val data: UserInvitationInfo? = null
)
