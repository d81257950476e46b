/*
 * Wires a feed card's greeting button to HittingMessageUtil, pairing the send with a success
 * action built from the author's IM id and a redraw of the tapped row, and a failure action
 * wrapped by IntFailureForwarder.
 */
package app.shared.core.ui.main.feed

import android.view.View
import app.chat.signal.HittingFailureAction
import app.chat.signal.HittingMessageUtil
import app.feed.fragment.IntFailureForwarder
import app.feed.fragment.SaveShownImIdAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.ui.main.feed.FeedFragment

/** The card's hi button: send the greeting; on success remember the id and redraw the card. */
class ItemChildClickListener(private val fragment: FeedFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns without sending when the card has no content, user or IM id.
        val imId = (adapter.data[position] as FeedInfo).content?.user?.imId ?: return
        HittingMessageUtil.sendHittingMessage(
            imId,
            SaveShownImIdAction(imId) { adapter.notifyItemChanged(position) },
            IntFailureForwarder(HittingFailureAction)
        )
    }
}
