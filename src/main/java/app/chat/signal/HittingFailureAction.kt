/*
 * Logs a failed greeting send to analytics, then shows a toast chosen by the failure code.
 */
package app.chat.signal

import app.analytics.AnalyticsTracker
import com.blankj.utilcode.util.ToastUtils
import com.evrano.sanaig.R

/**
 * 发送搭讪失败
 */
object HittingFailureAction : (Int) -> Unit {

  override fun invoke(code: Int) {
    val events = mapOf("the_result" to "fail")
    AnalyticsTracker.instance.trackEvent("send_online_hitting", events)
    // Codes 20004 and 20006 each pick their own string resource. Any other code, including -1 from
    // an exception, shows the generic failure text.
    when (code) {
      20004 -> ToastUtils.showShort(R.string.hitting_failed_blacklisted)
      20006 -> ToastUtils.showShort(R.string.hitting_failed_user_missing)
      else -> ToastUtils.showShort(R.string.hitting_failed)
    }
  }
}
