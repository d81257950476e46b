/*
 * Immutable snapshot of the charge popup, holding the loading and finished flags, an error, the
 * coin summary and the chargeable items.
 */
package app.charge.pop

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

data class ChargePopViewState(
    val isLoading: Boolean = false,
    val isFinish: Boolean = false,
    val error: Throwable? = null,
    val coinSummary: CoinSummary? = null,
    val chargeList: List<ChargeInfo>? = null
)
