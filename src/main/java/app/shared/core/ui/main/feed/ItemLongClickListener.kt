package app.shared.core.ui.main.feed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.evrano.sanaig.ui.main.feed.FeedFragment

/** A long press on a card opens the profile as a tap does. */
class ItemLongClickListener(private val fragment: FeedFragment) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        ItemClickListener.onItemClick(adapter, view, position)
        return true
    }
}
