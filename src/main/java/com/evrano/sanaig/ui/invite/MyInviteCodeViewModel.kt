/*
 * Loads the user's own invite code on the io scheduler and reports it through viewState. It posts
 * a loading state, then either the data or the error, with loading cleared. The pattern matches
 * BindInviteCodeViewModel.loadBindInviteCode, except that the error is kept in the state.
 */
package com.evrano.sanaig.ui.invite

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import autodispose2.autoDispose
import core.app.base.ui.invite.MyInviteCodeViewState
import com.evrano.sanaig.domain.UserUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MyInviteCodeViewModel @Inject constructor(
    val userUseCase: UserUseCase
) : BaseViewModel() {

    val viewState = MutableLiveData<MyInviteCodeViewState>()

    fun loadInviteCode() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewState.postValue(
                    MyInviteCodeViewState(isLoading = true)
                )
            }
            .flatMap {
                // After an error is posted, the stream is swapped for one that never ends. Each
                // failed load therefore leaves a subscription open until autoDispose ends it along
                // with this view model.
                userUseCase.getMyInviteCode()
                    .onErrorResumeNext {
                        viewState.postValue(
                            MyInviteCodeViewState(error = it, isLoading = false)
                        )
                        Observable.never()
                    }
            }
            .autoDispose(this)
            .subscribe {
                viewState.postValue(
                    MyInviteCodeViewState(isLoading = false, data = it)
                )
            }
    }

}
