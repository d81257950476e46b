/*
 * Applies each history view state to the history fragment. It stops the loading indicator and both
 * refresh-layout animations, toasts any error, then either fills the list or, when the section
 * list is empty, marks paging as finished.
 */
package app.income

import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InComeHistoryObserver(private val fragment: InComeHistoryFragment) :
		Observer<InComeHistoryViewState> {
	
	override fun onChanged(state: InComeHistoryViewState) {
		fragment.hideLoading()
		(fragment.requireView().findViewById<android.view.View>(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
		(fragment.requireView().findViewById<android.view.View>(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore()
		
		if (state.error != null)
			ToastUtils.showShort(state.error.message)
		
		if (state.sections != null) {
			val sections = state.sections
			// A non-empty list replaces the adapter contents through setList. An empty list leaves
			// the adapter's existing items in place.
			if (sections.size > 0)
				fragment.adapter.setList(sections)
			else {
				(fragment.requireView().findViewById<android.view.View>(R.id.refreshLayout) as SmartRefreshLayout).setNoMoreData(true)
				// With reload set, an empty result also turns load-more off entirely.
				if (state.reload) {
					(fragment.requireView().findViewById<android.view.View>(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
				}
			}
		}
	}
}
