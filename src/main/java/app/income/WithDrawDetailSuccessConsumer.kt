package app.income

import com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel

class WithDrawDetailSuccessConsumer(private val viewModel: WithDrawDetailViewModel) :
		q.a.a.e.c<Any?> {
	/**
	 * The emitted value is ignored. postValue lets this run off the main thread.
	 */
	override fun accept(v: Any?) {
		val state = WithDrawDetailViewState(success = true)
		viewModel.stateLiveData.postValue(state)
	}
}
