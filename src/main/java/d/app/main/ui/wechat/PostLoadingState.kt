/*
 * On each user id, publishes a state with only loading set, which drops any earlier user, info or
 * error.
 */
package d.app.main.ui.wechat

import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel.UnlockWechatViewState
import io.reactivex.rxjava3.functions.Consumer

class PostLoadingState(private val viewModel: UnLockWechatViewModel) : Consumer<String> {
    override fun accept(userId: String) {
        // postValue may be called off the main thread.
        viewModel.viewState.postValue(UnlockWechatViewState(loading = true))
    }
}
