package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryViewModel

class InComeHistoryErrorMapper(private val handler: InComeHistoryViewModel.RefreshErrorHandler) :
		q.a.a.e.d<Any?, Any?> {
	/**
	 * Resets isLoading, then posts the error. A non-Throwable value fails the cast, but null
	 * passes.
	 */
	override fun apply(error: Any?): Any? {
		handler.viewModel.isLoading = false
		val state = InComeHistoryViewState(error = error as Throwable?)
		handler.viewModel.stateLiveData.postValue(state)
		return q.a.a.f.e.d.y_2.a
	}
}
