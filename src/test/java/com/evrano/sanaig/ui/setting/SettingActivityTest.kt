/*
 * Exercises the settings screen, the about and web pages, the hometown location switch, account
 * deletion and sign-out against the test API server and the in-memory IM. Values are checked in
 * the views and also in UserSession or its kv store, so a fresh activity must read what an earlier
 * one wrote. Started activities come from Robolectric's shadow-application queue through
 * started(), which pops the next one, so each click is followed by one read. Some tests clear that
 * queue before a click and poll peekNextStartedActivity, because the start comes after an
 * asynchronous server call.
 */
package com.evrano.sanaig.ui.setting

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.HomeTown
import com.evrano.sanaig.ui.login.LoginActivity
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.evrano.sanaig.ui.splash.SplashActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SettingActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    /**
     * Pops the oldest started intent; with the declared non-null return type, an empty queue fails
     * here instead of returning null.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun switchesAreStoredAndReadBackAfterARestartAndTheRowsOpenTheirPages() {
        // The push flag is stored off before the screen opens, so the switch has to start
        // unchecked from the stored value.
        UserSession.kv!!.putBoolean("kNotification", false)
        val first = open()
        assertEquals("设置", first.get().findViewById<TextView>(R.id.tv_nav_title).text)
        assertFalse(first.get().findViewById<Switch>(R.id.switch_push).isChecked)
        // Auto-play is on until turned off.
        assertTrue(first.get().findViewById<Switch>(R.id.switch_auto_play).isChecked)
        // Each click flips its switch: push goes on and auto-play goes off.
        first.get().findViewById<Switch>(R.id.switch_push).performClick()
        first.get().findViewById<Switch>(R.id.switch_auto_play).performClick()
        // The first screen is destroyed, so the second one can only show the values read back from
        // storage.
        first.pause().stop().destroy()

        val again = open().get()
        assertTrue(again.findViewById<Switch>(R.id.switch_push).isChecked)
        assertFalse(again.findViewById<Switch>(R.id.switch_auto_play).isChecked)
        assertTrue(UserSession.isNotificationEnabled)

        again.findViewById<View>(R.id.tv_about).performClick()
        assertEquals(AboutActivity::class.java.name, started().component!!.className)
        again.findViewById<View>(R.id.tv_contact).performClick()
        val contact = started()
        assertEquals(WebCommonActivity::class.java.name, contact.component!!.className)
        // The contact row passes its page address in the "url" extra.
        assertEquals("http://app.example/contact", contact.getStringExtra("url"))
    }

    @Test
    fun messageNotificationsFollowTheSwitchAndOpenTheChat() {
        // After two sign-ins the second user is the session user; the first is kept only for its
        // IM id, as the sender.
        val peer = server.signIn("13900006006").user.imId
        val me = server.signIn("13900006007", initialized = true)
        UserSession.isPolicyAgreed = true
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me.user.imId, me.imToken))
        // Both are lambdas, so each call reads the notifications posted up to that moment, or
        // sends a new message.
        val posted = { shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications }
        val receive = { InMemoryIm.INSTANCE.receiveFrom(peer, MessageBuilder.createTextMessage(me.user.imId, SessionTypeEnum.P2P, "在吗")) }
        // The user turns 消息通知 in the settings and leaves the app; a message arrives.
        val leaveAndReceive = {
            val settings = open()
            settings.get().findViewById<Switch>(R.id.switch_push).performClick()
            settings.pause().stop()
            receive()
        }
        leaveAndReceive()
        // One click leaves the flag off, so the message that follows posts nothing.
        assertFalse(UserSession.isNotificationEnabled)
        assertTrue(posted().isEmpty())
        // The app starts again (its IM starts with notifications on) and settings stays closed: still none.
        (app as App).onCreate()
        receive()
        assertTrue(posted().isEmpty())

        // A second click turns push back on, so the next message posts one notification, and
        // single fails on zero or two.
        leaveAndReceive()
        val notification = posted().single()
        assertEquals(InMemoryIm.INSTANCE.getUserInfo(peer).name, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("在吗", notification.extras.getString(Notification.EXTRA_TEXT))
        // The tap opens the app, whose main screen opens the chat.
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        Robolectric.buildActivity(MainActivity::class.java, started()).setup()
        // Started intents are popped until the chat screen turns up; when the queue runs out,
        // first throws.
        val chat = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className == P2PMessageActivity::class.java.name }
        assertEquals(peer, chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    @Test
    fun aboutShowsNameAndVersionAndOpensThePagesAndAccountDeletion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_app_title).text)
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.tv_app_version).text)
        // Each row opens WebCommonActivity, and the page built from that intent must load the
        // row's address into its WebView.
        for ((row, url) in listOf(R.id.tv_policy to "http://app.example/policy-user-agreement", R.id.tv_privacy to "http://app.example/privacy")) {
            about.findViewById<View>(row).performClick()
            val page = Robolectric.buildActivity(WebCommonActivity::class.java, started()).setup().get()
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
        about.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals(LogoutActivity::class.java.name, started().component!!.className)
        // Without a URL the page stays blank.
        val blank = Robolectric.buildActivity(WebCommonActivity::class.java).setup().get()
        assertNull(shadowOf(blank.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun hometownOnMovesTheFeedThereAndOffBringsItBack() {
        server.signIn("13900006001", initialized = true)
        UserSession.isShowNewUserPage = false
        UserSession.userInfo!!.user.hometown = HomeTown("北京市", "北京市", "110100")
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A bare FragmentActivity hosts the feed alone, so its lifecycle can be paused and resumed
        // around the settings screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val feed = FeedFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        // Holds while the first card's location ends in "km", which is a distance; a city name
        // fails it, and an empty feed gives false.
        val near = { feed.adapter.data.isNotEmpty() && feed.adapter.data[0].content!!.user!!.location!!.endsWith("km") }
        waitFor(near)
        assertTrue(near())

        // The feed's screen waits below the settings while the switch is turned.
        host.pause().stop()
        val hometown = open().get().findViewById<Switch>(R.id.switch_hometown_location)
        // Opening settings reloads the feed; the feed drops a new location while a load runs, as a user's tap would wait.
        waitFor { !feed.viewModel.loading }
        hometown.performClick()
        // Resuming the host is where the feed picks up the new location.
        host.restart().start().resume()
        // Far from the neighbours: the cards show their cities instead of distances.
        waitFor { !near() }
        assertFalse(near())
        // The city label is the "家乡:" prefix followed by the hometown city.
        assertEquals("家乡:北京市", feed.requireView().findViewById<TextView>(R.id.tv_city).text.toString())
        assertTrue(UserSession.isUseHomeTownLocation)

        host.pause().stop()
        hometown.performClick()
        host.restart().start().resume()
        waitFor(near)
        assertTrue(near())
        assertFalse(UserSession.isUseHomeTownLocation)
        // Turning the switch off also clears the stored hometown location.
        assertNull(UserSession.homeTownLocation)
    }

    @Test
    fun hometownCases() {
        server.signIn("13900006002")
        val switch = open().get().findViewById<Switch>(R.id.switch_hometown_location)
        val user = UserSession.userInfo!!.user
        // No hometown, or one with no known place: a toast, and the switch goes back off.
        for ((home, toast) in listOf(null to R.string.hometown_empty, HomeTown("某地", "某省", "9901") to R.string.hometown_location_unknown)) {
            user.hometown = home
            switch.performClick()
            assertEquals(app.getString(toast), latestToastText())
            assertFalse(switch.isChecked)
            assertFalse(UserSession.isUseHomeTownLocation)
        }
        // A municipality's district shows the municipality; elsewhere the city shows.
        for ((home, label) in listOf(HomeTown("黄浦区", "上海市", "310101") to "家乡:上海市", HomeTown("杭州市", "浙江省", "330100") to "家乡:杭州市")) {
            user.hometown = home
            // Setting isChecked directly turns the switch on without a click, and the city and
            // location checks that follow must already hold.
            switch.isChecked = true
            assertEquals(label, UserSession.city)
            assertTrue(UserSession.homeTownLocation != null)
            // Turning it off again lets the next pair start from off.
            switch.isChecked = false
        }
    }

    @Test
    fun deleteAccountAfterTheCountdownCancelsAndSignsOut() {
        val info = server.signIn("13900006003")
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        val button = logout.findViewById<Button>(R.id.button_logout)
        // Reads the count from the button text, so "确认注销(29s)" gives 29; the !! fails once the
        // text has no count.
        val secondsLeft = { Regex("""确认注销\((\d+)s\)""").find(button.text)!!.groupValues[1].toInt() }
        assertFalse(button.isEnabled)
        // The range 29..30 allows for a tick that has already passed during setup.
        assertTrue(secondsLeft() in 29..30)
        // Idling 20 seconds moves the count from 29–30 down to 9–10, and 11 more pass zero, which
        // enables the button and drops the count from its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertFalse(button.isEnabled)
        assertTrue(secondsLeft() in 9..10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(button.isEnabled)
        assertEquals("确认注销", button.text.toString())

        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // A successful deletion leaves an empty access token.
        assertEquals("", UserSession.accessToken)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // The account is gone: signing in with it again makes a new one.
        assertTrue(server.signIn("13900006003").user.id != info.user.id)
    }

    @Test
    fun deleteAccountErrorShowsItsToast() {
        server.signIn("13900006004")
        // The stored token is replaced with "expired", so the delete call fails at the server.
        UserSession.kv!!.encode("kAccessToken", "expired")
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        // Idling 31 seconds runs the 30-second countdown past zero, so the button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        logout.findViewById<Button>(R.id.button_logout).performClick()
        waitFor { latestToastText() != null }
        assertTrue(latestToastText()!!.isNotEmpty())
        // On failure the screen stays open and only the toast shows.
        assertFalse(logout.isFinishing)
    }

    @Test
    fun signOutClearsTheSessionAndTheImAndOpensLogin() {
        val info = server.signIn("13900006005", initialized = true)
        NIMClient.getService(AuthService::class.java).login(LoginInfo(info.user.imId, info.imToken))
        shadowOf(app).clearNextStartedActivities()
        open().get().findViewById<View>(R.id.tv_sign_out).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // Signing out also logs the in-memory IM out, leaving no account.
        assertNull(InMemoryIm.INSTANCE.account)
        // What a restart reads: no token, no user.
        assertEquals("", UserSession.accessToken)
        // The stored user info is emptied as well as the token.
        assertEquals("", UserSession.kv!!.decodeString("kUserInfo", ""))
        // And what this process reads.
        assertEquals("", UserSession.uid)
    }
}
