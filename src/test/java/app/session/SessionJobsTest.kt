package app.session

import android.Manifest
import com.evrano.sanaig.waitFor
import app.data.remote.ApiException
import app.storage.RemoteConfigStore
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.SLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.evrano.sanaig.ui.login.LoginActivity
import com.evrano.sanaig.AppTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

class SessionJobsTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private fun signIn() {
        server.signIn("13800000001", initialized = true)
    }


    @Test
    fun remoteConfigIsStoredAtStart() {
        // After the clear, the keys can only be present if a load at start wrote them.
        RemoteConfigStore.kv.clearAll()
        SessionManager()
        // The App's own load at start may still be writing across the clear, so wait for the key
        // checked below as well as the last key RemoteConfigConsumer writes.
        waitFor { RemoteConfigStore.kv.contains("kMessageCoin") && RemoteConfigStore.kv.contains("kAVMinAffinity") }
        assertTrue(RemoteConfigStore.kv.getString("kMessageCoin", "")!!.isNotBlank())
    }

    @Test
    fun locationFixStartsHeartbeatAndStartupScene() {
        signIn()
        // Fine location is granted and sanaig.fake.location supplies the fix, so the request is
        // answered with those coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
        val session = SessionManager()
        var fix: SLocation? = null
        session.requestLocation { fix = it }
        // Waits both for the callback's fix and for needsHeartbeat to turn true.
        waitFor { fix != null && session.needsHeartbeat }
        assertEquals(SLocation(31.23, 121.47), fix)
        // The user's stored city comes from the fake fix.
        assertEquals("Fake", UserSession.city)
        assertTrue(session.lastHeartBeatTime != null)
        // The STARTUP scene answered, so the scene timer runs; with no last request it posts TIMER at once.
        session.lastRequestTime = null
        // lastRequestTime was cleared just above, so any value it gains now was written by this
        // schedule.
        SessionManager.startHeartbeatSchedule(session)
        waitFor { session.lastRequestTime != null }
        assertTrue(session.lastRequestTime != null)
    }

    @Test
    fun heartbeatWaits110SecondsAfterTheLastOne() {
        signIn()
        // A heartbeat 100 s ago is still inside the 110 s wait, so this stamp must stay untouched.
        // The second manager's heartbeat was 120 s ago, past the wait, so it beats at once.
        val recent = SessionManager().apply { currentLocation = SLocation(1.0, 2.0) }
        val stamp = Date(System.currentTimeMillis() - 100_000)
        recent.lastHeartBeatTime = stamp
        recent.startHeartbeat()
        val old = SessionManager().apply { currentLocation = SLocation(1.0, 2.0) }
        old.lastHeartBeatTime = Date(System.currentTimeMillis() - 120_000)
        old.startHeartbeat()
        // A stamp more than 60 s newer than the 100 s old one can only be a fresh heartbeat, and
        // the next line requires it to be within the last 10 s.
        waitFor { old.lastHeartBeatTime!!.time > stamp.time + 60_000 }
        assertTrue(old.lastHeartBeatTime!!.time > System.currentTimeMillis() - 10_000)
        assertEquals(stamp, recent.lastHeartBeatTime)
    }

    @Test
    fun noChatSceneIsReported() {
        signIn()
        // test() subscribes to what apply(Unit) returns, and await() blocks until it ends, so the
        // checks see the final result.
        val done = NoChatStatusMapper(SessionManager()).apply(Unit).test()
        done.await()
        done.assertNoErrors().assertComplete()
    }

    @Test
    fun unauthorizedHeartbeatSignsOut() {
        signIn()
        // Replacing the token signIn stored makes the heartbeat's request come back unauthorized.
        UserSession.kv.putString("kAccessToken", "expired")
        val session = SessionManager().apply { currentLocation = SLocation(1.0, 2.0) }
        session.startHeartbeat()
        waitFor { UserSession.accessToken.isEmpty() }
        assertEquals("", UserSession.accessToken)
        // Sign-out clears both the token and the stored user info and shows the expired-login
        // toast.
        assertEquals(null, UserSession.kv.getString("kUserInfo", null))
        assertEquals("登录已过期，请重新登录", latestToastText())
        // LogoutObserver then opens the login route on a new task.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyUnauthorizedErrorsSignOut() {
        UserSession.kv.putString("kAccessToken", "t")
        // A server error leaves the token in place; only UnauthorizedError, even with an empty
        // message, clears it. Both streams complete rather than fail.
        LoginErrorHandler.apply(ApiException.NetworkServerError("x")).test().assertComplete()
        assertEquals("t", UserSession.accessToken)
        LoginErrorHandler.apply(ApiException.UnauthorizedError("")).test().assertComplete()
        assertEquals("", UserSession.accessToken)
    }
}
