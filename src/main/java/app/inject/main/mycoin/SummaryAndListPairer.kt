/*
 * Zip combiner that joins a coin summary and a charge list into one Pair, summary first.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

object SummaryAndListPairer : io.reactivex.rxjava3.functions.BiFunction<CoinSummary, List<ChargeInfo>, Pair<CoinSummary, List<ChargeInfo>>> {
    override fun apply(summary: CoinSummary, list: List<ChargeInfo>) = summary to list
}
