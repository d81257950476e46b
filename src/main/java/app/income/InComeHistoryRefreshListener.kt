package app.income

import com.evrano.sanaig.ui.main.income.InComeHistoryFragment

class InComeHistoryRefreshListener(private val fragment: InComeHistoryFragment) :
		i.y.a.b.b.c.f {
	override fun a(refreshLayout: i.y.a.b.b.a.f) {
		// Pull-to-refresh drops accumulated day groups and resets lastTime to 0 before loading.
		fragment.viewModel.isRefreshing = true
		fragment.viewModel.dayGroups.clear()
		fragment.viewModel.lastTime = 0
		fragment.viewModel.loadHistory()
	}
}
