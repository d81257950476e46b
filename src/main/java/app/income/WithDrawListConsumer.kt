/*
 * Posts a loaded withdrawal list with error set to null, so the new state replaces any earlier
 * error state.
 */
package app.income

import com.evrano.sanaig.library.model.WithDrawInfo
import com.evrano.sanaig.ui.main.income.WithDrawListViewModel
import io.reactivex.rxjava3.functions.Consumer

class WithDrawListConsumer(val model: WithDrawListViewModel) :
    Consumer<List<WithDrawInfo>> {
  override fun accept(t: List<WithDrawInfo>) {
    model.viewState.postValue(WithDrawListViewState(error = null, list = t))
  }
}
