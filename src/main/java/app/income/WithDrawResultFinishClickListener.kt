package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawResultFragment

/**
 * The finish button of the result page: back to the income home, like the title bar's back action.
 */
class WithDrawResultFinishClickListener(val fragment: WithDrawResultFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    (fragment.activity as? InComeActivity)?.popToHome()
  }
}
