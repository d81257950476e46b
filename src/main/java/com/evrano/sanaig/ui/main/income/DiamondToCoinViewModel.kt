/*
 * Holds the coin use case the diamond-to-coin screen calls and the state LiveData that carries its
 * option list or error.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.domain.CoinUseCase

class DiamondToCoinViewModel @ViewModelInject constructor(
    val coinUseCase: CoinUseCase
) : BaseViewModel() {

    companion object {
        const val DEFAULT_INT = 0
    }

    val state = MutableLiveData<DiamondToCoinViewState>()

}
