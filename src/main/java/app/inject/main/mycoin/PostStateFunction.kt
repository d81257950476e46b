/*
 * Kotlin function type that posts each state it receives to the view model's payState through
 * postValue.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class PostStateFunction(val model: MyCoinViewModel) : (MyCoinViewState) -> Unit {
    override fun invoke(state: MyCoinViewState) = model.payState.postValue(state)
}
