/*
 * Posts any error to the view model's loadingState with a false flag, then returns one fixed
 * value.
 */
package app.login.bridge

import com.evrano.sanaig.ui.login.LoginViewModel

class LoginTimeoutErrorMapper(
    private val holder: LoginViewModel.t,
) : q.a.a.e.d<Throwable, q.a.a.b.j<Any>> {
    override fun apply(e: Throwable): q.a.a.b.j<Any> {
        holder.viewModel.loadingState.postValue(LoginActionViewState(e, false))
        return q.a.a.f.e.d.y_2.a
    }
}
