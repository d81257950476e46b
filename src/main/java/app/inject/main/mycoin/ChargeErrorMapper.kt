package app.inject.main.mycoin

// Posts the error and ends the stream without items
class ChargeErrorMapper(val parent: ChargeOrderFunction) : q.a.a.e.d<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        // Failures reach the view through payState, not through the stream.
        parent.owner.viewModel.payState.postValue(MyCoinViewState(error = t))
        return q.a.a.f.e.d.y_2.a
    }
}
