package app.chat.signal

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class CustomNotificationObserverTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val im = InMemoryIm.INSTANCE
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in [phone] and logs in to the IM as that user. */
    private fun logIn(phone: String): String {
        // initialized = true stores the user as having finished sign-up; the server's imId becomes
        // the IM account, logged in with a fixed token.
        val me = server.signIn(phone, initialized = true).user
        im.login(LoginInfo(me.imId, "token"))
        return me.imId!!
    }

    private fun history(me: String, peer: String): List<IMMessage> {
        var messages: List<IMMessage> = emptyList()
        // An empty message with the peer as session id and time 0 anchors the query, and QUERY_OLD
        // with limit 10 asks for up to ten older messages. messages is read right after
        // setCallback, so the result counts only if the callback has already run; otherwise the
        // empty list is returned.
        im.queryMessageListEx(MessageBuilder.createEmptyMessage(peer, SessionTypeEnum.P2P, 0L), QueryDirectionEnum.QUERY_OLD, 10, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>) { messages = result }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable) {}
            })
        return messages
    }

    /** "Contact is online" (id 3) from [from], sent [secondsAgo] seconds ago. */
    private fun online(from: String, affinity: String, secondsAgo: Int = 0) {
        val notification = CustomNotification()
        notification.sessionType = SessionTypeEnum.P2P
        // The data field is itself a JSON string, so its quotes are escaped inside the outer
        // object: affinity "12" gives {"id":3,"data":"{\"affinity\":\"12\"}"}.
        notification.content = """{"id":3,"data":"{\"affinity\":\"$affinity\"}"}"""
        // Back-dating the time lets the freshness check be tested: secondsAgo = 4 gives now minus
        // 4000 ms.
        notification.time = System.currentTimeMillis() - secondsAgo * 1000L
        im.receiveNotificationFrom(from, notification)
        // Runs whatever the observer posted to the main thread before the caller looks at views or
        // notifications.
        ShadowLooper.idleMainLooper()
    }

    private fun shown(activity: FragmentActivity, wanted: String): TextView? {
        // Depth-first search of the view tree. The first visible TextView whose text equals wanted
        // is returned, or null when there is none.
        fun find(v: View): TextView? = when {
            // isShown also needs every ancestor visible, so a dismissed alert no longer matches.
            v is TextView && v.isShown && v.text.toString() == wanted -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    @Test
    fun rechargeNotificationLeavesTheTipInTheSession() {
        val me = logIn("13800000002")
        val notification = CustomNotification()
        notification.sessionType = SessionTypeEnum.P2P
        // Here id is the JSON string "2" rather than a number, and there is no data field.
        notification.content = """{"id":"2"}"""
        im.receiveNotificationFrom("c08_payer", notification)

        val tips = history(me, "c08_payer").map { it.content }
        // The session with the payer must hold exactly one message, the recharge tip.
        assertEquals(listOf("一定是真爱！他刚刚为你充值了，让他送你一个小礼物吧！"), tips)
    }

    @Test
    fun onlineAlertInFrontSendsAGreeting() {
        val me = logIn("13800000007")
        // A set-up FragmentActivity is in front, so the online alert is expected inside it rather
        // than as a system notification.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        online("c07_friend", "12")
        assertNotNull(shown(activity, "亲密度 12 ℃"))
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // single() fails unless confirming sent exactly one message into the friend's session.
        val sent = history(me, "c07_friend").single()
        // The greeting goes out from this user and carries a HittingAttachment; the alert is gone
        // afterwards.
        assertEquals(MsgDirectionEnum.Out, sent.direct)
        assertTrue(sent.attachment is HittingAttachment)
        assertNull(shown(activity, "亲密度 12 ℃"))
    }

    @Test
    fun onlineAlertInTheBackgroundIsANotification() {
        logIn("13800000008")
        // The app's foreground count, as a fresh process has it (earlier tests leave activities started).
        val lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // The private static INSTANCE has its mForegroundCount set to 0. Starting and stopping one
        // activity below then leaves the count at zero, not at what earlier tests left.
        val counter = lifecycle.getDeclaredField("mForegroundCount").apply { isAccessible = true }
        counter.setInt(lifecycle.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null), 0)
        // The user opens the app and leaves it.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().stop()
        online("c07_away", "3")
        // A second sender, one second older, must give its own notification alongside the first.
        online("c07_also_away", "4", secondsAgo = 1)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // A tap on each opens its own sender's session.
        val opened = posted.associate {
            // Each notification is keyed by its title. Its content intent carries the IMMessage
            // under the NIM notify-content extra, and that message's sessionId names the sender.
            it.extras.getString(Notification.EXTRA_TITLE) to
                (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage).sessionId
        }
        assertEquals(mapOf("c07_away 上线啦" to "c07_away", "c07_also_away 上线啦" to "c07_also_away"), opened)
    }

    @Test
    fun onlineAlertIsForWomenAndFreshNotificationsOnly() {
        // This account gets no alert, even for a notification sent just now.
        logIn("13800000011")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        online("c07_to_man", "5")
        assertNull(shown(activity, "亲密度 5 ℃"))

        // With 13800000005 on the same activity, a 7 s old alert is dropped and a 4 s old one
        // shown, so the freshness cutoff lies between 4 and 7 s.
        logIn("13800000005")
        online("c07_stale", "6", secondsAgo = 7)
        assertNull(shown(activity, "亲密度 6 ℃"))
        online("c07_recent", "7", secondsAgo = 4)
        assertNotNull(shown(activity, "亲密度 7 ℃"))
    }
}
