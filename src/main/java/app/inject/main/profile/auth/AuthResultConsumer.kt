/*
 * Handles a successful real-name submission by storing the response's certifyId on the view model
 * and posting the response as authInfo in a RealNameViewState.
 */
package app.inject.main.profile.auth

import com.evrano.sanaig.library.network.model.AuthRealNameResponse
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthViewModel
import io.reactivex.rxjava3.functions.Consumer

class AuthResultConsumer(private val viewModel: RealNameAuthViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as AuthRealNameResponse
    // certifyId is set before the post, so it is already in place when observers react to the new
    // state.
    viewModel.certifyId = response.certifyId
    viewModel.resultLiveData.postValue(RealNameViewState(authInfo = response))
    }

}
