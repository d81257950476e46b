/*
 * Posts a success-only state, which makes BindAlipayStateObserver set RESULT_OK and finish the
 * activity.
 */
package app.income

import com.evrano.sanaig.ui.main.income.BindAlipayViewModel
import io.reactivex.rxjava3.functions.Consumer

class BindSuccessConsumer(val model: BindAlipayViewModel) : Consumer<Unit> {
  override fun accept(any: Unit) {
    model.bindResult.postValue(BindAlipayViewState(bindSuccess = true))
  }
}
