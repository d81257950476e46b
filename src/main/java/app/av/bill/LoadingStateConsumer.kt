/*
 * Posts a loading state whenever a bill id arrives, ignoring the id itself; bill and error stay
 * null.
 */
package app.av.bill

import com.evrano.sanaig.ui.av.AVBillViewModel
import io.reactivex.rxjava3.functions.Consumer

class LoadingStateConsumer<T>(private val viewModel: AVBillViewModel) : Consumer<String> {
  override fun accept(t: String) {
    viewModel.state.postValue(AVBillViewState(
        isLoading = true
    ))
  }
}
