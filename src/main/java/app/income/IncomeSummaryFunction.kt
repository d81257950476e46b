/*
 * For each trigger, requests the income summary and the auth summary together and emits them as
 * one pair.
 */
package app.income

import app.data.remote.ObservableErrorMapperS2
import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.InComeSummary
import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class IncomeSummaryFunction(val model: InComeHomeViewModel) :
    Function<Unit, Observable<Pair<InComeSummary, AuthSummary>>> {
  override fun apply(t: Unit): Observable<Pair<InComeSummary, AuthSummary>> {
    // zip pairs the nth item of each source; if either source fails, the zip fails and
    // IncomeErrorMapper posts the error and completes empty.
    return Observable.zip(
        model.coinUseCase.banliaoApi.api.getIncomeSummary()
            .onErrorResumeNext(ObservableErrorMapperS2),
        model.userUseCase.getAuthSummary(),
        SummaryCombiner
    )
        .onErrorResumeNext(IncomeErrorMapper(this))
  }
}
