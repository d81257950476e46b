/*
 * Selects navigation index 2 when the host activity is a MainActivity; any other host is left
 * unchanged.
 */
package app.feed.fragment

import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.feed.FeedFragment

class SelectHomeTabAction(private val feedFragment: FeedFragment) : () -> Unit {

    override fun invoke() {
        val activity = feedFragment.requireActivity()
        if (activity is MainActivity) {
            activity.navigationController.setSelect(2)
        }
    }
}
