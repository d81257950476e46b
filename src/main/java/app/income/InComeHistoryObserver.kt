package app.income

import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InComeHistoryObserver(private val fragment: InComeHistoryFragment) :
		Observer<InComeHistoryViewState> {
	
	override fun onChanged(state: InComeHistoryViewState) {
		// Both refresh-layout calls run on every state, errors included, before any data is
		// handled.
		fragment.hideLoading()
		(fragment.findCachedViewById(R.id.refreshLayout) as SmartRefreshLayout).k()
		(fragment.findCachedViewById(R.id.refreshLayout) as SmartRefreshLayout).h()
		
		if (state.error != null)
			ToastUtils.f(state.error.message)
		
		if (state.sections != null) {
			val sections = state.sections
			// An empty list is not handed to the adapter, so the old rows stay. Only a reload also
			// changes the layout flags.
			if (sections.size > 0)
				fragment.adapter.p(sections)
			else {
				(fragment.findCachedViewById(R.id.refreshLayout) as SmartRefreshLayout).s(true)
				if (state.reload) {
					(fragment.findCachedViewById(R.id.refreshLayout) as SmartRefreshLayout).b0 =
							true
					(fragment.findCachedViewById(R.id.refreshLayout) as SmartRefreshLayout).C =
							false
				}
			}
		}
	}
}
