/*
 * Fetches the user's auth summary from UserRepository. Each outcome goes to viewState as a new
 * WithDrawDetailViewState that holds either the summary or the error.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.income.WithDrawDetailViewState
import app.session.ChargeRepository
import app.session.UserRepository
import com.evrano.sanaig.base.BaseViewModel
import autodispose2.autoDispose
import io.reactivex.rxjava3.functions.Consumer

class WithDrawDetailViewModel @ViewModelInject constructor(
        private val userUseCase: UserRepository,
        val coinUseCase: ChargeRepository
) : BaseViewModel() {

    val viewState: MutableLiveData<WithDrawDetailViewState> = MutableLiveData<WithDrawDetailViewState>()

    fun loadAuthSummary() {
        userUseCase.getAuthSummary()
                .autoDispose(this).subscribe(Consumer {
                    // postValue lets the callback run on any thread. If values are posted in quick
                    // succession before the main thread runs, only the last one may be delivered.
                    viewState.postValue(
                            WithDrawDetailViewState(authSummary = it)
                    )
                }, Consumer {
                    viewState.postValue(
                            WithDrawDetailViewState(error = it)
                    )
                })


    }

}
