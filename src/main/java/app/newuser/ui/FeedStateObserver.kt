/*
 * Reacts to each posted view state. It hides the loading indicator, then either shows the error
 * message as a short toast or adds the new items to the card adapter.
 */
package app.newuser.ui

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.newuser.NewUserActivity
import com.blankj.utilcode.util.ToastUtils

class FeedStateObserver(private val activity: NewUserActivity) : Observer<NewUserViewState> {
    override fun onChanged(viewState: NewUserViewState) {
        activity.dismissLoading()

        val error = viewState.error
        if (error != null) {
            ToastUtils.showShort(error.message)
        } else {
            viewState.items?.let {
                val adapter = activity.cardAdapter
                // Items are appended, not replaced, so each state adds to the cards already shown.
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
