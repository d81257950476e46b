/*
 * Posts any Throwable to bindResult as an error-only state for the bind screen.
 */
package app.income

import com.evrano.sanaig.ui.main.income.BindAlipayViewModel
import io.reactivex.rxjava3.functions.Consumer

class BindAlipayErrorConsumer(val model: BindAlipayViewModel) : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    model.bindResult.postValue(BindAlipayViewState(error = t))
  }
}
