/*
 * Posts a loading state, built with only isLoading set, for each Unit trigger received.
 */
package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel

class ChargeStartConsumer(private val viewModel: ChargePopViewModel) : io.reactivex.rxjava3.functions.Consumer<Unit> {
  override fun accept(t: Unit) {
    viewModel.uiState.postValue(ChargePopViewState(
        isLoading = true
    ))
  }
}
