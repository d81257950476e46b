/*
 * Rx error consumer that posts a fresh auth view state carrying only the error; postValue lets it
 * be called off the main thread.
 */
package app.inject.main.profile.auth

import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel

class RealAuthErrorConsumer<T : Any>(val viewModel: RealPeopleAuthViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    /**
     * The cast throws ClassCastException if T is anything other than a Throwable.
     */
    override fun accept(error: T) {
        viewModel.state.postValue(
            RealPeopleAuthViewModel.RealPeopleAuthViewState(
                error = error as Throwable
            )
        )
    }

}
