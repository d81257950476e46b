package app.charge.pop

import com.app.core.common.network.ApiErrorMapper
import com.evrano.sanaig.ui.charge.ChargePopViewModel

class ChargeInitLoader<T, R>(internal val viewModel: ChargePopViewModel) : q.a.a.e.d<Unit, R> {
  override fun apply(t: Unit): R {
    val summary = viewModel.coinUseCase
        .coinSummary()
    val chargeList = viewModel.coinUseCase.repository.api
        .getReChargeList(true, viewModel.walletCharge)
        .p(ApiErrorMapper)
    // SummaryListZipper pairs both results, but ApiErrorMapper is applied only to the recharge
    // list.
    return q.a.a.b.j.y(summary, chargeList, SummaryListZipper)
        .p(ChargeLoadErrorMapper(this)) as R
  }
}
