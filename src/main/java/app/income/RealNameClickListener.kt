/*
 * Click handler that sends the detail fragment to its host InComeActivity's real-name flow; other
 * hosts ignore the click.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment

class RealNameClickListener(private val fragment: WithDrawDetailFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		val activity = fragment.requireActivity()
		if (activity is InComeActivity)
			activity.navigateRealName(fragment)
	}
}
