/*
 * Holds the contact list state and the UserUseCase. AffinityContactFragment reads userUseCase
 * directly and writes into viewState itself.
 */
package com.evrano.sanaig.ui.main.message

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.domain.UserUseCase
import shared.app.core.ui.main.message.AffinityContactViewState

class AffinityContactViewModel @ViewModelInject constructor(
    val userUseCase: UserUseCase
) : BaseViewModel() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Starts with no value, so observers receive nothing until the first state is posted.
     */
    val viewState = MutableLiveData<AffinityContactViewState>()
}
