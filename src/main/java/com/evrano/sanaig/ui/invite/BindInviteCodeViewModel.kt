package com.evrano.sanaig.ui.invite

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import com.uber.autodispose.autoDispose
import core.app.base.ui.invite.BindInviteCodeViewState
import core.app.base.usecase.UserUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class BindInviteCodeViewModel @Inject constructor(
    val userUseCase: UserUseCase
) : BaseViewModel() {

    val viewState = MutableLiveData<BindInviteCodeViewState>()

    fun loadBindInviteCode() {
        // The work runs on the io scheduler, so every state is published with postValue.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewState.postValue(
                    BindInviteCodeViewState(isLoading = true)
                )
            }
            .flatMap {
                userUseCase.getBindInviteCode()
                    .onErrorResumeNext { _ ->
                        viewState.postValue(
                            BindInviteCodeViewState(isLoading = false)
                        )
                        // After a failure the loading flag is cleared and the stream never emits,
                        // so no data state follows.
                        Observable.never()
                    }
            }
            .autoDispose(this)
            .subscribe {
                viewState.postValue(
                    BindInviteCodeViewState(isLoading = false, data = it)
                )
            }
    }

}
