package app.charge.pop

import q.a.a.f.e.d.y_2

class WeChatProductErrorMapper(private val parent: WeChatProductLoader) : q.a.a.e.d<Throwable, y_2> {
  override fun apply(t: Throwable): y_2 {
    // A failed WeChat order request is posted as a plain error state.
    parent.viewModel.uiState.postValue(ChargePopViewState(
        error = t
    ))
    return y_2.a
  }
}
