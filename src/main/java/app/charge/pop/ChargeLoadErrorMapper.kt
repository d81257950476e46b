package app.charge.pop

import q.a.a.f.e.d.y_2

class ChargeLoadErrorMapper(private val parent: ChargeInitLoader<*, *>) : q.a.a.e.d<Throwable, y_2> {
  /**
   * Posts a failure of the combined summary and list load as the error state.
   */
  override fun apply(t: Throwable): y_2 {
    parent.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return y_2.a
  }
}
