/*
 * Holds the user repository that the activity uses for the bind request, and the LiveData of bind
 * states that the activity observes.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.session.UserRepository
import app.income.BindAlipayViewState
import com.evrano.sanaig.base.BaseViewModel

class BindAlipayViewModel @ViewModelInject constructor(
    val userUseCase: UserRepository
) : BaseViewModel() {
    val bindResult = MutableLiveData<BindAlipayViewState>()
}
