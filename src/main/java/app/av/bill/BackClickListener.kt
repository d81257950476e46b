/*
 * Closes the bill activity when the attached view is clicked.
 */
package app.av.bill

import android.view.View
import com.evrano.sanaig.ui.av.AVBillActivity

class BackClickListener(private val activity: AVBillActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.finish()
  }
}
