package app.login.bridge

import io.reactivex.rxjava3.functions.Function

/**
 * Posts an upload error to the view model and ends the stream without items.
 */
class ErrorPostFunction(
    private val source: AvatarUploadFunction
) : Function<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        val errorState = LoginActionViewState(t, false)
        source.owner.viewModel.bindPhoneState.postValue(errorState)
        return q.a.a.f.e.d.y_2.a
    }
}
