/*
 * Handles a successful feed response: it keeps at most the first five items and posts them as the
 * new view state.
 */
package app.newuser.ui

import com.evrano.sanaig.library.network.model.FeedResponse
import com.evrano.sanaig.ui.newuser.NewUserViewModel

class FeedResponseConsumer(private val viewModel: NewUserViewModel) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(responseAny: Any) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // FeedResponse.
        val response = responseAny as FeedResponse
        val items = response.items?.let {
            if (it.size > 5) {
                // subList is a view over the response list, not a copy. For example, 8 items yield
                // items 0 to 4.
                it.subList(0, 5)
            } else {
                it
            }
        }
        viewModel.viewState.postValue(NewUserViewState(items = items))
    }
}
