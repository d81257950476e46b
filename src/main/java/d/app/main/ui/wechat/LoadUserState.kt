/*
 * Turns a user id into one unlock-screen state that holds both that user's profile and WeChat
 * info. Its return type fits an operator that takes an ObservableSource per id.
 */
package d.app.main.ui.wechat

import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel.UnlockWechatViewState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/** The user's profile and WeChat info as one state; a failure of either becomes the state's error. */
class LoadUserState(private val viewModel: UnLockWechatViewModel) : Function<String, ObservableSource<UnlockWechatViewState>> {
    override fun apply(userId: String): ObservableSource<UnlockWechatViewState> {
        // zip pairs the n-th profile with the n-th info, so a state comes out only once both
        // requests have produced a value. If either request errors, onErrorReturn swaps the error
        // for a single error state and completes, so the error never reaches downstream.
        return Observable.zip(
            viewModel.userUseCase.getUserProfile(userId),
            viewModel.userUseCase.getWechatInfo(userId),
            BiFunction<User, UserWechatInfo, UnlockWechatViewState> { user, info -> UnlockWechatViewState(user = user, wechatInfo = info) }
        ).onErrorReturn { UnlockWechatViewState(error = it) }
    }
}
