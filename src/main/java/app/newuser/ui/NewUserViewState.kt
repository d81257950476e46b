/*
 * The state posted for the new-user screen, carrying an optional error and an optional batch of
 * feed items.
 */
package app.newuser.ui

import com.evrano.sanaig.library.model.FeedInfo

data class NewUserViewState(
    val error: Throwable? = null,
    val items: List<FeedInfo>? = null
)
