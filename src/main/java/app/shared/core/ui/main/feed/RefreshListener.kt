package app.shared.core.ui.main.feed

import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh: reload the feed from its first page. */
class RefreshListener(private val fragment: FeedFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.reloadSubject.onNext(Unit)
    }
}
