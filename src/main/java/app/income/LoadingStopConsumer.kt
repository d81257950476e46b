/*
 * Clears isLoading once a state arrives, so NotLoadingPredicate accepts the next trigger; the
 * state's contents are ignored.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.functions.Consumer

class LoadingStopConsumer(val model: InComeHomeViewModel)
  : Consumer<InComeHomeViewModel.InComeHomeViewState> {
  override fun accept(t: InComeHomeViewModel.InComeHomeViewState) {
    model.isLoading = false
  }
}
