package app.inject.main.profile.auth

import app.storage.UserSession
import com.evrano.sanaig.library.network.model.AuthResultReponse
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel

/**
 * T must be an AuthResultReponse at runtime; any other value throws ClassCastException here.
 */
class RealAuthSuccessConsumer<T>(val viewModel: RealPeopleAuthViewModel) : q.a.a.e.c<T> {
    override fun accept(resp: T) {
        (resp as AuthResultReponse).let {
            viewModel.state.postValue(RealPeopleAuthViewModel.RealPeopleAuthViewState(success = it.isPassed()))
            // Stored under "kAuthRealPeople" after the state is posted; nothing is written when
            // UserSession.kv is null.
            UserSession.kv?.encode("kAuthRealPeople", it.isPassed())
        }
    }
}
