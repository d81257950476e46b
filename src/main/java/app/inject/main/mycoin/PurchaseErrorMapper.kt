package app.inject.main.mycoin

// Posts the error and ends the stream without items
class PurchaseErrorMapper(val parent: PurchaseOrderFunction) : q.a.a.e.d<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        // Reaches the view model through this function's parent, then its owner.
        parent.parent.owner.viewModel.payState.postValue(MyCoinViewState(error = t))
        return q.a.a.f.e.d.y_2.a
    }
}
