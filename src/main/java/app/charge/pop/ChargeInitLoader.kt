/*
 * Builds the charge popup's first load: the coin summary and recharge options, zipped into one
 * pair. zip emits only when each source has produced an item; any error reaching it is turned by
 * ChargeLoadErrorMapper into an error state and an empty completion.
 */
package app.charge.pop

import app.data.remote.ObservableErrorMapperS2
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.ui.charge.ChargePopViewModel
import io.reactivex.rxjava3.core.Observable

class ChargeInitLoader(internal val viewModel: ChargePopViewModel) : io.reactivex.rxjava3.functions.Function<Unit, Observable<Pair<CoinSummary, List<ChargeInfo>>>> {
  override fun apply(t: Unit): Observable<Pair<CoinSummary, List<ChargeInfo>>> {
    val summary = viewModel.coinUseCase
        .coinSummary()
    val chargeList = viewModel.coinUseCase.banliaoApi.api
        .getRechargeOptions(true, viewModel.walletCharge)
        .onErrorResumeNext(ObservableErrorMapperS2)
    // SummaryListZipper pairs both results, but ObservableErrorMapperS2 is applied only to the recharge
    // list.
    return Observable.zip(summary, chargeList, SummaryListZipper)
        .onErrorResumeNext(ChargeLoadErrorMapper(this))
  }
}
