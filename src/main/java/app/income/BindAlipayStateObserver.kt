/*
 * Hides loading on every state, then handles only the first case present, in this order: error,
 * order string, bind success.
 */
package app.income

import android.app.Activity
import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.main.income.BindAlipayActivity
import com.blankj.utilcode.util.ToastUtils

class BindAlipayStateObserver(val activity: BindAlipayActivity) :
    Observer<BindAlipayViewState> {
  override fun onChanged(t: BindAlipayViewState) {
    activity.hideLoading()
    t.error?.apply {
      ToastUtils.showShort(message)
      return
    }
    // With an auth string, start the Alipay authorization off the main thread
    t.authInfo?.orderString?.apply {
      Thread(AlipayAuthRunnable(activity, this)).start()
      return
    }
    // Reached only when there is no error and no order string, including when authInfo is set but
    // its orderString is null.
    if (t.bindSuccess) {
      activity.setResult(Activity.RESULT_OK)
      activity.finish()
    }
  }
}
