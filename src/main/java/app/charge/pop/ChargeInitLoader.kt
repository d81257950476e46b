package app.charge.pop

import app.data.remote.ObservableErrorMapperS2
import com.evrano.sanaig.ui.charge.ChargePopViewModel

class ChargeInitLoader<T, R>(internal val viewModel: ChargePopViewModel) : q.a.a.e.d<Unit, R> {
  override fun apply(t: Unit): R {
    val summary = viewModel.coinUseCase
        .coinSummary()
    val chargeList = viewModel.coinUseCase.banliaoApi.api
        .getRechargeOptions(true, viewModel.walletCharge)
        .p(ObservableErrorMapperS2)
    // SummaryListZipper pairs both results, but ObservableErrorMapperS2 is applied only to the recharge
    // list.
    return q.a.a.b.j.y(summary, chargeList, SummaryListZipper)
        .p(ChargeLoadErrorMapper(this)) as R
  }
}
