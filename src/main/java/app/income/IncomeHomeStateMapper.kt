/*
 * Maps the zipped pair into an InComeHomeViewState, taking summary from first and authSummary from
 * second, the order SummaryCombiner builds. It holds no state, so a single object serves every
 * stream.
 */
package app.income

import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.InComeSummary
import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.functions.Function

object IncomeHomeStateMapper :
    Function<Pair<InComeSummary, AuthSummary>, InComeHomeViewModel.InComeHomeViewState> {
  override fun apply(
      t: Pair<InComeSummary,
          AuthSummary>
  ): InComeHomeViewModel.InComeHomeViewState {
    return InComeHomeViewModel.InComeHomeViewState(summary = t.first, authSummary = t.second)
  }
}
