package app.charge.pop

import com.evrano.sanaig.library.model.CoinSummary

object SummaryListZipper : q.a.a.e.b<CoinSummary, List<*>, Pair<CoinSummary, List<*>>> {
  /**
   * Pairs the summary with the recharge list for ChargeStateMapper.
   */
  override fun a(summary: CoinSummary, wechatList: List<*>): Pair<CoinSummary, List<*>> {
    return summary to wechatList
  }
}
