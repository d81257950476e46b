/*
 * On the withdrawal detail title bar, action 2 calls popToHome on the host activity. Nothing
 * happens when the fragment is detached or its host is not an InComeActivity.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class WithDrawDetailTitleListener(val fragment: WithDrawDetailFragment) : CommonTitleBar.OnTitleBarListener {
  override fun onClicked(v: View?, action: Int, extra: String?) {
    if (action == 2) {
      fragment.activity?.apply {
        (this as? InComeActivity)?.popToHome()
      }
    }
  }
}
