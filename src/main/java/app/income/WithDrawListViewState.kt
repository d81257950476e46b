/*
 * Withdrawal list state; each shown producer sets only one of error or list.
 */
package app.income

import com.evrano.sanaig.library.model.WithDrawInfo

data class WithDrawListViewState(
    val error: Throwable? = null,
    val list: List<WithDrawInfo>? = null
)
