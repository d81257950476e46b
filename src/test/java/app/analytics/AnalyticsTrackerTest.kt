/*
 * Checks that a shown screen and a checkout event reach both analytics logs, read back from the
 * lines Robolectric's ShadowLog captured under each tag. The begin_checkout call must show in
 * FirebaseAnalytics with currency=CNY, and in MobclickAgent as __submit_payment with an orderid
 * taken from transaction_id.
 */
package app.analytics

import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ui.login.LoginActivity
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class AnalyticsTrackerTest : AppTest() {
    private fun log(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun screensAndCheckoutsReachBothAnalyticsLogs() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // waitFor runs the main looper until the page start is logged, and only then is the
        // Firebase screen_view looked for.
        waitFor { log("MobclickAgent").contains("page start LoginHomeFragment") }
        assertTrue(log("FirebaseAnalytics").any { it.startsWith("event screen_view") && "LoginHome" in it })
        AnalyticsTracker.instance.trackEvent("begin_checkout", mapOf("transaction_id" to "o1", "value" to 6.0))
        assertTrue(log("FirebaseAnalytics").any { it.startsWith("event begin_checkout") && "currency=CNY" in it })
        assertTrue(log("MobclickAgent").any { it.startsWith("event __submit_payment") && "orderid=o1" in it })
    }
}
