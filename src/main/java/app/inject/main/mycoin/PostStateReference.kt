/*
 * A function object that posts each view state to the view model's payState LiveData; postValue
 * may be called from any thread.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class PostStateReference(
    private val model: MyCoinViewModel
) : (MyCoinViewState) -> Unit {

    override fun invoke(p: MyCoinViewState) {
        model.payState.postValue(p)
    }
}
