package app.feed.fragment

import com.evrano.sanaig.ui.main.feed.FeedViewModel
import q.a.a.f.e.d.y_2

class LoadFeedErrorHandler(private val loadContext: FeedViewModel.LoadFeedFunction) : q.a.a.e.d<Any, Any> {

    /**
     * Resets loading, then posts an error state that FeedStateObserver toasts. It returns y_2.a
     * for every error.
     */
    override fun apply(throwable: Any): Any {
        throwable as Throwable
        b0.a.a.a("Load Feed Error")
        with(loadContext.viewModel) {
            loading = false
            feedLiveData.postValue(FeedViewState(throwable))
        }
        return y_2.a
    }
}
