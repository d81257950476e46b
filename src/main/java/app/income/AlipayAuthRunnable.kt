/*
 * Runs Alipay authorization for the given order string and delivers the raw result to the
 * activity's resultHandler.
 */
package app.income

import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.evrano.sanaig.ui.main.income.BindAlipayActivity

class AlipayAuthRunnable(val activity: BindAlipayActivity, val orderString: String) : Runnable {
  override fun run() {
    val authTask = AuthTask(activity)
    // 调用授权接口，获取授权结果
    val result = authTask.authV2(orderString, true)

    // BindAlipayStateObserver runs this on a new thread, so the result goes back through
    // resultHandler as a Message.
    val msg = Message()
    msg.what = 1
    msg.obj = result
    activity.resultHandler.sendMessage(msg)
  }
}
