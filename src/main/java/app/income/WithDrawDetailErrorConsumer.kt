package app.income

import com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel

class WithDrawDetailErrorConsumer(private val viewModel: WithDrawDetailViewModel) :
		q.a.a.e.c<Any?> {
	/**
	 * Posts an error-only state. Null passes the cast, and any non-Throwable throws.
	 */
	override fun accept(error: Any?) {
		val state = WithDrawDetailViewState(error = error as Throwable?)
		viewModel.stateLiveData.postValue(state)
	}
}
