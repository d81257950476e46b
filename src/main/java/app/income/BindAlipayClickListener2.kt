/*
 * Click handler that calls InComeActivity.navigateAlipay with the given fragment; it does nothing
 * when the fragment sits in any other activity.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.InComeHomeFragment

class BindAlipayClickListener2(private val fragment: InComeHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()

        if (activity is InComeActivity) {
            activity.navigateAlipay(fragment)
        }
    }
}
