/*
 * Title bar handler for the income home screen. Action 2 finishes the host activity, action 3
 * opens a new history fragment under the "InComeHistory" tag, and other actions do nothing.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment
import com.evrano.sanaig.ui.main.income.InComeHomeFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class InComeHomeTitleBarListener(private val fragment: InComeHomeFragment) : CommonTitleBar.OnTitleBarListener {
	override fun onClicked(view: View?, action: Int, text: String?) {
		when (action) {
			// The safe call skips finish when the fragment has no activity.
			2 -> fragment.activity?.finish()
			3 -> {
				val activity = fragment.activity
				if (activity is InComeActivity) {
					val history = InComeHistoryFragment()
					activity.showFragment(
							history,
							"InComeHistory",
							true
					)
				}
			}
		}
	}
}
