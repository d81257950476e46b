package app.charge.pop

import q.a.a.f.e.d.y_2

class ChargeErrorMapper(private val flow: ChargeOrderFlow) : q.a.a.e.d<Throwable, y_2> {
  /**
   * Posts only the error; all other view-state fields fall back to their defaults.
   */
  override fun apply(t: Throwable): y_2 {
    flow.owner.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return y_2.a
  }
}
