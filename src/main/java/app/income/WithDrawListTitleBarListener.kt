/*
 * Title bar handler for the withdraw list screen: action 2 asks the host InComeActivity to pop
 * back to home, and other actions and hosts do nothing.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawListFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class WithDrawListTitleBarListener(private val fragment: WithDrawListFragment) :
		CommonTitleBar.OnTitleBarListener {
	override fun onClicked(view: View?, action: Int, text: String?) {
		if (action == 2) {
			val activity = fragment.activity
			if (activity is InComeActivity)
				activity.popToHome()
		}
	}
}
