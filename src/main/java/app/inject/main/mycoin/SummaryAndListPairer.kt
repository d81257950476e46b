package app.inject.main.mycoin

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

/**
 * Same pairing as SummaryListPairer: summary first, then charge list.
 */
object SummaryAndListPairer : q.a.a.e.b<CoinSummary, List<ChargeInfo>, Pair<CoinSummary, List<ChargeInfo>>> {
    override fun a(summary: CoinSummary, list: List<ChargeInfo>) = summary to list
}
