/*
 * Loads and submits the invite-code binding through UserUseCase and publishes each step as a
 * BindInviteCodeViewState in viewState. Both calls work on the io scheduler and first set a
 * loading state, then a non-loading one that carries data only on success. Subscriptions are tied
 * to this view model through autoDispose.
 */
package com.evrano.sanaig.ui.invite

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import autodispose2.autoDispose
import core.app.base.ui.invite.BindInviteCodeViewState
import com.evrano.sanaig.domain.UserUseCase
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class BindInviteCodeViewModel @Inject constructor(
    val userUseCase: UserUseCase
) : BaseViewModel() {

    val viewState = MutableLiveData<BindInviteCodeViewState>()

    fun loadBindInviteCode() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                viewState.postValue(
                    BindInviteCodeViewState(isLoading = true)
                )
            }
            .flatMap {
                // An error posts a plain non-loading state and is replaced by a stream that never
                // emits or ends. The subscriber below therefore has no error path and stays
                // attached until disposal.
                userUseCase.getBindInviteCode()
                    .onErrorResumeNext { _ ->
                        viewState.postValue(
                            BindInviteCodeViewState(isLoading = false)
                        )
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

    /** Binds the typed code; the bound code comes back as data, a refusal is told. */
    fun submitInviteCode(code: String) {
        // Uses setValue rather than postValue, so this must be called on the main thread, as the
        // activity's click listener is.
        viewState.value = BindInviteCodeViewState(isLoading = true)
        // Surrounding whitespace is stripped before sending, so " ab12 " is submitted as "ab12".
        userUseCase.submitInviteCode(code.trim())
            .subscribeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe({
                viewState.postValue(BindInviteCodeViewState(isLoading = false, data = it))
            }, {
                viewState.postValue(BindInviteCodeViewState(isLoading = false))
                ToastUtils.showShort(it.message)
            })
    }

}
