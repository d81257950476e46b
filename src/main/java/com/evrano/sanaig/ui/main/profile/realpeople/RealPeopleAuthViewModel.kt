/*
 * Holds the auth screen's state as LiveData, whose value carries an optional error, beside the
 * injected user use case.
 */
package com.evrano.sanaig.ui.main.profile.realpeople

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.module.common.base.BaseViewModel
import app.module.common.usecase.UserUseCase

class RealPeopleAuthViewModel @ViewModelInject constructor(
    val userUseCase: UserUseCase
) : BaseViewModel() {


    /**
     * Public and mutable, so any holder of the view model can post a new state.
     */
    val viewState = MutableLiveData<RealPeopleAuthViewState>()
    /**
     * 实人认证页面的状态
     */
    data class RealPeopleAuthViewState(val error: Throwable?)
}
