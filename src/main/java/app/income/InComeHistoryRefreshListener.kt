/*
 * Pull-to-refresh handler that resets the view model's paging state (refresh flag, cleared day
 * groups, lastTime 0) and then reloads history from the start.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryFragment

class InComeHistoryRefreshListener(private val fragment: InComeHistoryFragment) :
		com.scwang.smart.refresh.layout.listener.OnRefreshListener {
	override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
		fragment.viewModel.isRefreshing = true
		fragment.viewModel.dayGroups.clear()
		fragment.viewModel.lastTime = 0
		fragment.viewModel.loadHistory()
	}
}
