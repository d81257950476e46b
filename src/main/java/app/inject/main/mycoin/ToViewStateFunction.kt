/*
 * Turns the zipped summary and charge list into a home view state. Input that is not a Pair throws
 * ClassCastException, and the element types are not checked at the cast because of erasure.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary
import io.reactivex.rxjava3.functions.Function

// 我的金币主页：数据处理
object ToViewStateFunction : Function<Any, MyCoinViewState> {

    override fun apply(t: Any): MyCoinViewState {
        val pair = t as Pair<CoinSummary, List<ChargeInfo>>
        return MyCoinViewState(coinSummary = pair.first, chargeList = pair.second)
    }
}
