package app.income

import android.view.View
import androidx.fragment.app.FragmentManager
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawResultFragment

/**
 * The finish button of the result page: back to the income home, like the title bar's back action.
 */
class WithDrawResultFinishClickListener(val fragment: WithDrawResultFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The list, detail and result all leave the back stack; popToHome then shows the home again.
    (fragment.activity as? InComeActivity)?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    (fragment.activity as? InComeActivity)?.popToHome()
  }
}
