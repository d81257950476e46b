/*
 * Snapshot posted from history loading to its observer, with every field absent or false by
 * default.
 */
package app.income

import app.income.bill.DateItem

data class InComeHistoryViewState(
		val error: Throwable? = null, val sections: List<DateItem>? = null,
		val reload: Boolean = false
)
