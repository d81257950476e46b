/*
 * Rx error consumer that wraps a failure in a detail view state with no summary and success false,
 * then posts it to the view model.
 */
package app.income

import com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel

class WithDrawDetailErrorConsumer(private val viewModel: WithDrawDetailViewModel) :
		io.reactivex.rxjava3.functions.Consumer<Throwable> {
	/**
	 * Posts an error-only state.
	 */
	override fun accept(error: Throwable) {
		val state = WithDrawDetailViewState(error = error)
		viewModel.viewState.postValue(state)
	}
}
