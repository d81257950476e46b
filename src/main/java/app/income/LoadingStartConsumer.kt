/*
 * Sets isLoading when a load starts, so NotLoadingPredicate rejects triggers until
 * LoadingStopConsumer clears it.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.functions.Consumer

class LoadingStartConsumer(val model: InComeHomeViewModel)
  : Consumer<Unit> {
  override fun accept(t: Unit) {
    model.isLoading = true
  }
}
