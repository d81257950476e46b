/*
 * Posts a failed withdrawal list load as an error state whose list is null.
 */
package app.income

import com.evrano.sanaig.ui.main.income.WithDrawListViewModel
import io.reactivex.rxjava3.functions.Consumer

class WithDrawErrorConsumer(val model: WithDrawListViewModel) :
    Consumer<Throwable> {
  override fun accept(t: Throwable) {
    model.viewState.postValue(WithDrawListViewState(error = t, list = null))
  }
}
