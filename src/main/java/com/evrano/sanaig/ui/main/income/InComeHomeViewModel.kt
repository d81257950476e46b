/*
 * Holds the income screen's state and fetches the auth summary for it. loadSummary subscribes to
 * the user repository for the view model's lifetime. Each outcome posts one state carrying either
 * the summary or the error, with the other fields left null.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.session.ChargeRepository
import app.session.UserRepository
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.InComeSummary

class InComeHomeViewModel @ViewModelInject constructor(
    val coinUseCase: ChargeRepository,
    val userUseCase: UserRepository
) : BaseViewModel() {

    var isLoading = false

    data class InComeHomeViewState(
        val error: Throwable? = null,
        val summary: InComeSummary? = null,
        var authSummary: AuthSummary? = null
    )

    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * runs, only the latest is delivered.
     */
    val stateLiveData = MutableLiveData<InComeHomeViewState>()

    fun loadSummary() {
        userUseCase.getAuthSummary()
            .autoDispose(this)
            .subscribe({
                stateLiveData.postValue(
                    InComeHomeViewState(
                        authSummary = it
                    )
                )
            }, {
                stateLiveData.postValue(
                    InComeHomeViewState(
                        error = it
                    )
                )
            })
    }
}
