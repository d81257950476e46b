/*
 * Holds the user use case the bind screen calls and the state LiveData that screen posts bind
 * results to and watches.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.domain.UserUseCase

class BindWechatViewModel @ViewModelInject constructor(
    val userUseCase: UserUseCase,
) : BaseViewModel() {

    companion object {
        const val DEFAULT_INT = 0
    }

    val state = MutableLiveData<BindWechatViewState>()

}
