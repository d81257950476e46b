/*
 * Click handler that hands the withdraw detail fragment to its host's navigateAlipay, but only
 * when that host is an InComeActivity.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment

class AlipayBindClickListener(private val fragment: WithDrawDetailFragment) : View.OnClickListener {
	
	override fun onClick(v: View?) {
		val activity = fragment.requireActivity()
		// Any other host type makes the click do nothing.
		if (activity is InComeActivity)
			activity.navigateAlipay(fragment)
	}
}
