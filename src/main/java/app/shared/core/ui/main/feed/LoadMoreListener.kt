package app.shared.core.ui.main.feed

import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load more: fetch the page after the current cursor. */
class LoadMoreListener(private val fragment: FeedFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadMoreSubject.onNext(Unit)
    }
}
