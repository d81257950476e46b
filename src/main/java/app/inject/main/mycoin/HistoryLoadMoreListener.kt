/*
 * On load-more, sets reload to false and calls loadHistory while keeping sections and beforeTime,
 * unlike HistoryRefreshListener, which resets both.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

// 历史记录加载更多
class HistoryLoadMoreListener constructor(
    private val fragment: MyCoinHistoryFragment
) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.reload = false
        fragment.viewModel.loadHistory()
    }
}
