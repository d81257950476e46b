/*
 * A single snapshot of the invite-code screen: loading flag, failure and loaded code.
 */
package core.app.base.ui.invite

import com.evrano.sanaig.library.model.MyInviteCode

data class MyInviteCodeViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: MyInviteCode? = null
)
