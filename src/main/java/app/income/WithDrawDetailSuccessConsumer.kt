/*
 * Rx consumer that ignores the emitted value and posts a success-only detail state, which the
 * detail observer turns into navigation.
 */
package app.income

import com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel

class WithDrawDetailSuccessConsumer(private val viewModel: WithDrawDetailViewModel) :
		io.reactivex.rxjava3.functions.Consumer<Any> {
	override fun accept(v: Any) {
		val state = WithDrawDetailViewState(success = true)
		viewModel.viewState.postValue(state)
	}
}
