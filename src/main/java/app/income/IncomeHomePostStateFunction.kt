/*
 * A function object that posts each income home view state it receives to the view model's
 * stateLiveData.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHomeViewModel

class IncomeHomePostStateFunction(val model: InComeHomeViewModel) :
    (InComeHomeViewModel.InComeHomeViewState) -> Unit {
  override fun invoke(state: InComeHomeViewModel.InComeHomeViewState) {
    model.stateLiveData.postValue(state)
  }
}
