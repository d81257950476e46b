package app.newuser.ui

import q.a.a.f.e.d.y_2

class ErrorMapper(private val owner: UserCardListLoader) : q.a.a.e.d<Any?, Any?> {
    override fun apply(throwable: Any?): Any? {
        // Posts the error as view state, then returns y_2.a.
        val error = throwable as Throwable

        owner.viewModel.viewState.postValue(NewUserViewState(error = error))

        return y_2.a
    }
}
