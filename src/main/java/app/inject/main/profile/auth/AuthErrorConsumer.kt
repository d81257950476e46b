/*
 * Wraps any error from the real-name submission in a RealNameViewState and posts it to
 * resultLiveData, where RealNameResultObserver shows its message.
 */
package app.inject.main.profile.auth

import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthViewModel
import io.reactivex.rxjava3.functions.Consumer

class AuthErrorConsumer(private val viewModel: RealNameAuthViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        viewModel.resultLiveData.postValue(RealNameViewState(error = error))
    }
}
