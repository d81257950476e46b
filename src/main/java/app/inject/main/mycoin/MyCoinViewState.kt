/*
 * Immutable state for the coin home screen. Every field defaults to null, so an error state sets
 * only the error field.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

data class MyCoinViewState constructor(
    val error: Throwable? = null,
    val tipMessage: String? = null,
    val coinSummary: CoinSummary? = null,
    val chargeList: List<ChargeInfo>? = null
)
