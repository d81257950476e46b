/*
 * Ignores the received item's value and sets the view model's isLoading flag to false whenever any
 * item arrives.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel
import io.reactivex.rxjava3.functions.Consumer

// 收到状态后重置加载标记
class ClearLoadingConsumer(private val viewModel: MyCoinViewModel) : Consumer<Any> {

    override fun accept(t: Any) {
        viewModel.isLoading = false
    }
}
