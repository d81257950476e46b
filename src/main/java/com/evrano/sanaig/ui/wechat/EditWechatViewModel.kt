/*
 * Runs the WeChat-info requests of UserUseCase (delete, unlock and load) and reports each as
 * ViewState values posted to viewState. Each method posts a loading state, then either an error
 * state or a result state. Every post is a new ViewState, so any field it does not set drops back
 * to its default; the finish state, for example, carries no wechatInfo.
 */
package com.evrano.sanaig.ui.wechat

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.domain.UserUseCase
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.UserWechatInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class EditWechatViewModel @ViewModelInject constructor(
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    /**
     * This is a snapshot of one step of a request. The activity reads wechatInfo, error and
     * finish, and nothing shown here reads message.
     */
    data class ViewState(
        val error: Throwable? = null,
        val wechatInfo: UserWechatInfo? = null,
        val message: String = "",
        val loading: Boolean = false,
        val finish: Boolean = false,
    ) {
        /**
         * The string names the type EditWechatViewState rather than ViewState.
         */
        override fun toString(): String =
            "EditWechatViewState(error=$error, wechatInfo=$wechatInfo, message=$message, loading=$loading, finish=$finish)"
    }

    val viewState = MutableLiveData<ViewState>()

    fun deleteWechat() {
        Observable.just(Unit)
            .doOnNext {
                viewState.postValue(ViewState(loading = true))
            }
            .flatMap {
                userUseCase.deleteWechatInfo()
                    .onErrorResumeNext { error ->
                        viewState.postValue(ViewState(error = error, loading = false))
                        // After the error is posted, the request becomes a stream that never
                        // emits, so the subscriber below runs only when the request succeeds. The
                        // same pattern is used in unlockWechat and loadWechatInfo.
                        Observable.never()
                    }
            }
            .autoDispose(this)
            .subscribe {
                // A finish state makes the activity close itself.
                viewState.postValue(ViewState(finish = true))
            }
    }

    /**
     * affinity is the activity's maxAffinity at the moment Done was tapped.
     */
    fun unlockWechat(wechat: String, affinity: Int) {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewState.postValue(ViewState(loading = true))
            }
            .flatMap {
                userUseCase
                    .setUnlockWechat(wechat, affinity)
                    .onErrorResumeNext { error ->
                        viewState.postValue(ViewState(error = error, loading = false))
                        Observable.never()
                    }
            }
            .autoDispose(this)
            .subscribe {
                viewState.postValue(ViewState(finish = true))
            }
    }

    fun loadWechatInfo() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewState.postValue(ViewState(loading = true))
            }
            .flatMap {
                userUseCase
                    .getWechatInfo(null)
                    .onErrorResumeNext { error ->
                        viewState.postValue(ViewState(error = error, loading = false))
                        Observable.never()
                    }
            }
            .autoDispose(this)
            .subscribe {
                // The activity treats this emission as a signal and reads the info from
                // UserSession.
                viewState.postValue(ViewState(wechatInfo = it))
            }
    }

}
