/*
 * Pull-to-refresh starts history again from the beginning. It sets reload, empties the cached
 * sections and sets beforeTime to 0, and only then calls loadHistory.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// 下拉刷新充值记录
class HistoryRefreshListener constructor(
    private val fragment: MyCoinHistoryFragment
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.reload = true
        fragment.viewModel.sections.clear()
        fragment.viewModel.beforeTime = 0
        fragment.viewModel.loadHistory()
    }
}
