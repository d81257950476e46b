/*
 * Finishes the bill activity when the title bar reports action code 2; every other action is
 * ignored.
 */
package app.av.bill

import android.view.View
import com.evrano.sanaig.ui.av.AVBillActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class TitleBarBackListener(private val activity: AVBillActivity) : CommonTitleBar.OnTitleBarListener {
  override fun onClicked(v: View?, action: Int, extra: String?) {
    if (action == 2) {
      activity.finish()
    }
  }
}
