/*
 * Holds the observable state for the withdrawal list screen. It starts no requests itself;
 * WithDrawListFragment drives the fetch.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.income.WithDrawListViewState
import app.session.ChargeRepository
import com.evrano.sanaig.base.BaseViewModel

class WithDrawListViewModel @ViewModelInject constructor(
        val coinUseCase: ChargeRepository
) : BaseViewModel() {
    val viewState = MutableLiveData<WithDrawListViewState>()
}
