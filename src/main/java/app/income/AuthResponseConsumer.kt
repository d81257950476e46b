/*
 * Posts a successful auth-info response to bindResult as a state with authInfo set, which
 * BindAlipayStateObserver uses to start authorization.
 */
package app.income

import com.evrano.sanaig.library.network.model.AlipayAuthReponse
import com.evrano.sanaig.ui.main.income.BindAlipayViewModel
import io.reactivex.rxjava3.functions.Consumer

class AuthResponseConsumer(val model: BindAlipayViewModel) : Consumer<AlipayAuthReponse> {
  override fun accept(t: AlipayAuthReponse) {
    model.bindResult.postValue(BindAlipayViewState(authInfo = t))
  }
}
