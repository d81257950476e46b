/*
 * Forwards each state the load stream emits to the view model's LiveData, where ViewStateObserver
 * renders it.
 */
package d.app.main.ui.wechat

import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel.UnlockWechatViewState
import io.reactivex.rxjava3.functions.Consumer

class ViewStateConsumer(private val viewModel: UnLockWechatViewModel) : Consumer<UnlockWechatViewState> {
    override fun accept(state: UnlockWechatViewState) {
        // postValue accepts worker threads; quick successive posts may merge, keeping only the
        // last.
        viewModel.viewState.postValue(state)
    }
}
