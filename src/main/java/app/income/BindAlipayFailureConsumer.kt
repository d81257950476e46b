/*
 * Posts a failed auth-info request's Throwable to bindResult, where the observer toasts its
 * message.
 */
package app.income

import com.evrano.sanaig.ui.main.income.BindAlipayViewModel
import io.reactivex.rxjava3.functions.Consumer

class BindAlipayFailureConsumer(val model: BindAlipayViewModel) : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    model.bindResult.postValue(BindAlipayViewState(error = t))
  }
}
