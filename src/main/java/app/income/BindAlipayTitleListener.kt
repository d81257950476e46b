/*
 * Closes the bind activity when the title bar reports action 2 and ignores every other action.
 */
package app.income

import android.view.View
import com.evrano.sanaig.ui.main.income.BindAlipayActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class BindAlipayTitleListener(val activity: BindAlipayActivity) : CommonTitleBar.OnTitleBarListener {
  override fun onClicked(v: View?, action: Int, extra: String?) {
    if (action == 2) {
      activity.finish()
    }
  }
}
