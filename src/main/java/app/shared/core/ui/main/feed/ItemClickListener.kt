/*
 * Shared by the feed's tap and long-press listeners, this opens the profile route through ARouter
 * and passes the user's id as the userId string extra.
 */
package app.shared.core.ui.main.feed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evrano.sanaig.library.model.FeedInfo

/** Tapping a card opens that user's profile. */
object ItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A card without content or user opens nothing.
        val user = (adapter.data[position] as FeedInfo).content?.user ?: return
        ARouter.getInstance().build("/app/user/profile").withString("userId", user.id).navigation()
    }
}
