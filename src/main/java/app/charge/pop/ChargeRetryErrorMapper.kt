package app.charge.pop

import q.a.a.f.e.d.y_2

class ChargeRetryErrorMapper(private val flow: ChargeOrderFlow) : q.a.a.e.d<Throwable, y_2> {
  /**
   * Posts any error still left after the retries as the UI error state.
   */
  override fun apply(t: Throwable): y_2 {
    flow.owner.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return y_2.a
  }
}
