package app.inject.main.mycoin

// Posts the error and ends the stream without items
class ChargeOrderErrorMapper(val parent: ChargeOrderFunction) : q.a.a.e.d<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        // Sits after the retries, so it sees what they leave unhandled.
        parent.owner.viewModel.payState.postValue(MyCoinViewState(error = t))
        return q.a.a.f.e.d.y_2.a
    }
}
