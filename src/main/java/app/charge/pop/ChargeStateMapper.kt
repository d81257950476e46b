package app.charge.pop

import com.evrano.sanaig.library.model.CoinSummary

object ChargeStateMapper : q.a.a.e.d<Pair<CoinSummary, List<*>>, ChargePopViewState> {
  override fun apply(pair: Pair<CoinSummary, List<*>>): ChargePopViewState {
    // Loading ends only when both the summary and the list have arrived.
    return ChargePopViewState(
        isLoading = false,
        coinSummary = pair.first,
        chargeList = pair.second)
  }
}
