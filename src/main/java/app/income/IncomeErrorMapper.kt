/*
 * Recovers a failed income summary stream by posting the error to the view model's stateLiveData
 * instead of passing it downstream.
 */
package app.income

import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.InComeSummary
import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Reaches the view model through parent, the IncomeSummaryFunction that installs this mapper.
 */
class IncomeErrorMapper(val parent: IncomeSummaryFunction) :
    Function<Throwable, Observable<Pair<InComeSummary, AuthSummary>>> {
  override fun apply(e: Throwable): Observable<Pair<InComeSummary, AuthSummary>> {
    parent.model.stateLiveData.postValue(InComeHomeViewModel.InComeHomeViewState(error = e))
    // The error is posted as state; the stream completes instead of failing
    return Observable.empty()
  }
}
