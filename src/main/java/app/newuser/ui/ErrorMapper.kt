/*
 * The error fallback for the feed request: it turns any Throwable into an error view state on the
 * owner's view model instead of letting it propagate.
 */
package app.newuser.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ErrorMapper(private val owner: UserCardListLoader) : Function<Throwable, ObservableSource<Any>> {
    override fun apply(throwable: Throwable): ObservableSource<Any> {
        // Posts the error as view state, then completes empty.
        val error = throwable

        // postValue may be called from a background thread; observers receive the value on the
        // main thread.
        owner.viewModel.viewState.postValue(NewUserViewState(error = error))

        return Observable.empty()
    }
}
