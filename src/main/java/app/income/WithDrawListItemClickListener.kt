/*
 * Item click handler for the withdraw list. It takes the tapped adapter item as WithDrawInfo,
 * stores it under "info" in a new detail fragment's arguments, and shows that fragment through the
 * host InComeActivity with the tag "WithDrawDetail".
 */
package app.income

import android.os.Bundle
import android.view.View
import com.evrano.sanaig.library.model.WithDrawInfo
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment
import com.evrano.sanaig.ui.main.income.WithDrawListFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class WithDrawListItemClickListener(private val fragment: WithDrawListFragment) : com.chad.library.adapter.base.listener.OnItemClickListener {
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// Every adapter item must be a WithDrawInfo, or this cast throws.
		val info = adapter.data[position] as WithDrawInfo
		val detailFragment = WithDrawDetailFragment()
		detailFragment.arguments = Bundle().apply {
			putParcelable("info", info)
		}
		val activity = fragment.activity
		if (activity is InComeActivity)
			activity.showFragment(
					detailFragment,
					"WithDrawDetail",
					true
			)
	}
}
