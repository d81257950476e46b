/*
 * Holds the view state for unlocking another user's WeChat: a LiveData carrying loading, error,
 * WeChat info and the user, with userUseCase exposed to callers.
 */
package com.evrano.sanaig.ui.wechat

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.domain.UserUseCase
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserWechatInfo

class UnLockWechatViewModel(val userUseCase: UserUseCase) : BaseViewModel() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewState = MutableLiveData<UnlockWechatViewState>()

    data class UnlockWechatViewState(
        val loading: Boolean = false,
        val error: Throwable? = null,
        val wechatInfo: UserWechatInfo? = null,
        val user: User? = null
    )
}
