package app.av.bill

import com.evrano.sanaig.ui.av.AVBillViewModel

class LoadingStateConsumer<T>(private val viewModel: AVBillViewModel) : q.a.a.e.c<String> {
  /**
   * Ignores the bill id and posts a fresh loading state with no error or bill.
   */
  override fun accept(t: String) {
    viewModel.state.postValue(AVBillViewState(
        isLoading = true
    ))
  }
}
