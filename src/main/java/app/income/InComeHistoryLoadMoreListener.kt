package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryFragment

class InComeHistoryLoadMoreListener(private val fragment: InComeHistoryFragment) :
		i.y.a.b.b.c.e {
	
	override fun a(refreshLayout: i.y.a.b.b.a.f) {
		// Unlike refresh, dayGroups and lastTime are kept before loadHistory runs.
		fragment.viewModel.isRefreshing = false
		fragment.viewModel.loadHistory()
	}
	
}
