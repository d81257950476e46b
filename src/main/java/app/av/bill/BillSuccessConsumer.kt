/*
 * Posts a loaded, non-loading state carrying the received bill; error stays null, so the observer
 * shows the content layout.
 */
package app.av.bill

import com.evrano.sanaig.library.model.G2Bill
import com.evrano.sanaig.ui.av.AVBillViewModel
import io.reactivex.rxjava3.functions.Consumer

class BillSuccessConsumer<T>(private val viewModel: AVBillViewModel) : Consumer<G2Bill> {
  override fun accept(t: G2Bill) {
    viewModel.state.postValue(AVBillViewState(
        isLoading = false,
        billInfo = t
    ))
  }
}
