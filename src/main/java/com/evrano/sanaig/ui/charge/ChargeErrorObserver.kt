/*
 * Posts each error it observes to the owner's uiState, as a new view state that carries only that
 * error.
 */
package com.evrano.sanaig.ui.charge

import androidx.lifecycle.Observer
import app.charge.pop.ChargePopViewState

class ChargeErrorObserver(private val owner: ChargePopViewModel) : Observer<Throwable> {
    override fun onChanged(err: Throwable) {
        owner.uiState.postValue(ChargePopViewState(error = err))
    }
}
