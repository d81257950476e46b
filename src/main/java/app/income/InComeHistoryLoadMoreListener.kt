/*
 * Load-more handler for the history list: it marks the next load as paging rather than refreshing,
 * then asks the view model to load.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryFragment

class InComeHistoryLoadMoreListener(private val fragment: InComeHistoryFragment) :
		com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
	
	override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
		fragment.viewModel.isRefreshing = false
		fragment.viewModel.loadHistory()
	}
	
}
