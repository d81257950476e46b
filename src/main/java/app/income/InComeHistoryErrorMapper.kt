/*
 * Turns an upstream error into a posted error view state and an empty Observable, so the stream
 * completes instead of failing.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryViewModel

class InComeHistoryErrorMapper(private val handler: InComeHistoryViewModel) :
		io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Observable<Nothing>> {
	/**
	 * Resets isLoading, then posts the error.
	 */
	override fun apply(error: Throwable): io.reactivex.rxjava3.core.Observable<Nothing> {
		handler.isLoading = false
		val state = InComeHistoryViewState(error = error)
		// postValue is used so this mapper can run off the main thread.
		handler.stateLiveData.postValue(state)
		return io.reactivex.rxjava3.core.Observable.empty()
	}
}
