/*
 * Converts a summary and list pair into a view state with coinSummary and chargeList both set, so
 * HomeStateObserver updates the balance and the list.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

object SummaryStateMapper : io.reactivex.rxjava3.functions.Function<Pair<CoinSummary, List<ChargeInfo>>, MyCoinViewState> {
    override fun apply(pair: Pair<CoinSummary, List<ChargeInfo>>) = pair.run { MyCoinViewState(coinSummary = first, chargeList = second) }
}
