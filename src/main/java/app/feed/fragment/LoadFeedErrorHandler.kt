package app.feed.fragment

import com.evrano.sanaig.ui.main.feed.FeedViewModel
import com.evrano.sanaig.library.network.model.FeedResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class LoadFeedErrorHandler(private val viewModel: FeedViewModel) : Function<Throwable, ObservableSource<FeedResponse>> {

    /**
     * Resets loading, then posts an error state that FeedStateObserver toasts. It returns an empty
     * Observable for every error.
     */
    override fun apply(throwable: Throwable): ObservableSource<FeedResponse> {
        timber.log.Timber.d("Load Feed Error")
        with(viewModel) {
            loading = false
            feedLiveData.postValue(FeedViewState(throwable))
        }
        return Observable.empty()
    }
}
