package app.av.bill

import q.a.a.f.e.d.y_2

class BillErrorMapper<T, R>(private val parent: BillIdLoader<*, *>) : q.a.a.e.d<Throwable, y_2> {
  /**
   * Posts a non-loading error state, replacing any bill shown before.
   */
  override fun apply(t: Throwable): y_2 {
    parent.viewModel.state.postValue(AVBillViewState(
        isLoading = false,
        error = t))
    return y_2.a
  }
}
