/*
 * Logs a successful greeting send under the same analytics event that failures use, with the
 * result set to success.
 */
package app.chat.signal

import app.analytics.AnalyticsTracker

/**
 * 发送搭讪消息成功
 */
object HittingSuccessAction : () -> Unit {

  override fun invoke() {
    val events = mapOf("the_result" to "success")
    AnalyticsTracker.instance.trackEvent("send_online_hitting", events)
  }
}
