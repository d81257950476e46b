/*
 * On click, calls navigateRealPeople on the host activity when it is an InComeActivity; any other
 * host ignores the click.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.InComeHomeFragment

class IncomeHomeFragmentClickListener(val fragment: InComeHomeFragment) :
    View.OnClickListener {
  override fun onClick(v: View) {
    fragment.requireActivity().apply {
      if (this is InComeActivity) {
        this.navigateRealPeople(fragment)
      }
    }
  }
}
