/*
 * Rx consumer that, for any emitted value, logs an analytics event and opens the withdraw list
 * screen, passing the home fragment's current amount as the "amount" string argument.
 */
package app.income

import android.os.Bundle
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.InComeHomeFragment
import com.evrano.sanaig.ui.main.income.WithDrawListFragment
import app.analytics.AnalyticsTracker

class InComeWithDrawListConsumer(private val fragment: InComeHomeFragment) : io.reactivex.rxjava3.functions.Consumer<Any> {
	override fun accept(t: Any) {
		// The event is tracked even when the host is not an InComeActivity and no screen opens.
		AnalyticsTracker.instance.trackEvent("with_draw_show_list", null)
		val activity = fragment.activity
		if (activity is InComeActivity) {
			val amount = fragment.currentAmount
			val withDrawFragment = WithDrawListFragment()
			val bundle = Bundle()
			bundle.putString("amount", amount)
			withDrawFragment.arguments = bundle
			activity.showFragment(
					withDrawFragment, "InComeWithDrawList", true
			)
		}
	}
}
