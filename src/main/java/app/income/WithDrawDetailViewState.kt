/*
 * Snapshot posted by the detail view model, with every field absent or false by default.
 */
package app.income

import com.evrano.sanaig.library.model.AuthSummary

data class WithDrawDetailViewState(
		val error: Throwable? = null, val authSummary: AuthSummary? = null,
		val success: Boolean = false
)
