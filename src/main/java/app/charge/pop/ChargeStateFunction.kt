/*
 * Forwards each given popup view state unchanged to the view model's uiState.
 */
package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel

class ChargeStateFunction(private val model: ChargePopViewModel) : Function1<ChargePopViewState, Unit> {
  override fun invoke(state: ChargePopViewState) {
    model.uiState.postValue(state)
  }
}
