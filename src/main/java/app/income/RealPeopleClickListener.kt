/*
 * Click handler that passes a fragment to its host InComeActivity's real-people flow, when the
 * host is one.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment

class RealPeopleClickListener(private val fragment: androidx.fragment.app.Fragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		val activity = fragment.requireActivity()
		if (activity is InComeActivity)
			// The fragment must implement IncomeViewCallbacks, or this cast throws
			// ClassCastException.
			activity.navigateRealPeople(fragment as IncomeViewCallbacks)
	}
}
