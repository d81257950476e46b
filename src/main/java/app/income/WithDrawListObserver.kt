/*
 * Applies withdraw list states: it hides loading, toasts any error, and replaces the adapter's
 * items when a list is present, while a null list keeps the current items.
 */
package app.income

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.main.income.WithDrawListFragment
import com.blankj.utilcode.util.ToastUtils

class WithDrawListObserver(private val fragment: WithDrawListFragment) :
		Observer<WithDrawListViewState> {
	override fun onChanged(state: WithDrawListViewState) {
		fragment.hideLoading()
		if (state.error != null)
			ToastUtils.showShort(state.error.message)
		
		if (state.list != null)
			fragment.adapter.setList(state.list)
	}
}
