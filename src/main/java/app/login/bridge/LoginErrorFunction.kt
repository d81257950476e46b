package app.login.bridge

import com.evrano.sanaig.ui.login.LoginViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Posts an error to the loading state and ends the stream without items.
 */
class LoginErrorFunction(
    private val owner: LoginViewModel.LoadingAction
) : Function<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        val errorState = LoginActionViewState(t, false)
        owner.viewModel.loadingState.postValue(errorState)
        return q.a.a.f.e.d.y_2.a
    }
}
