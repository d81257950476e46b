/*
 * Turns a zipped summary and recharge-option pair into a non-loading view state, first element as
 * summary, second as list.
 */
package app.charge.pop

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

object ChargeStateMapper : io.reactivex.rxjava3.functions.Function<Pair<CoinSummary, List<ChargeInfo>>, ChargePopViewState> {
  override fun apply(pair: Pair<CoinSummary, List<ChargeInfo>>): ChargePopViewState {
    return ChargePopViewState(
        isLoading = false,
        coinSummary = pair.first,
        chargeList = pair.second)
  }
}
