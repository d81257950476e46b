/*
 * Combines one coin summary and one recharge-option list from zip into a Pair, summary first, as
 * ChargeStateMapper reads it.
 */
package app.charge.pop

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary

object SummaryListZipper : io.reactivex.rxjava3.functions.BiFunction<CoinSummary, List<ChargeInfo>, Pair<CoinSummary, List<ChargeInfo>>> {
  override fun apply(summary: CoinSummary, wechatList: List<ChargeInfo>): Pair<CoinSummary, List<ChargeInfo>> {
    return summary to wechatList
  }
}
