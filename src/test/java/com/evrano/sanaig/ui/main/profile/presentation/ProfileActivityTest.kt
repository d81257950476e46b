package com.evrano.sanaig.ui.main.profile.presentation

import android.view.View
import android.widget.TextView
import app.data.remote.SceneRepository
import app.session.HitLogger
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity
import com.evrano.sanaig.waitFor
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Opens another user's profile through the router and sends that user a greeting. The other user
 * is created first by an SMS login, then the test user is signed in, so the session belongs to the
 * test user. The session is also logged in to the IM service with its id and token. The test waits
 * for the name to load, checks the account line and the hidden edit button, taps greet, and waits
 * for HitLogger to record the other user's imId. Last it checks the toast and the real-person
 * popup that follows.
 */
class ProfileActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun anotherUsersProfileShowsThemAndTheGreetingGoesOut() {
        // An empty code is passed to the SMS login; the test server accepts it and returns the
        // user.
        val other = SceneRepository().api.loginSms("13800000002", "", true).blockingGet().user
        server.user("13900010401", Gender.FEMALE)
        val me = UserSession.userInfo!!
        // Uses the id and token from the session stored just above.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me.user.imId, me.imToken))
        ARouter.getInstance().build("/app/user/profile").withString("userId", other.id).navigation()
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted()).setup().get()
        val name = screen.findViewById<TextView>(R.id.profile_user_name)
        waitFor { name.text.toString() == other.userName }
        assertEquals(other.userName, name.text.toString())
        assertEquals("帐号：${other.accountId}", screen.findViewById<TextView>(R.id.user_profile_id).text.toString())
        // The edit button is hidden when the profile belongs to another user.
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.edit_btn).visibility)
        screen.findViewById<View>(R.id.button_hitting).performClick()
        // The greeting is confirmed by the entry HitLogger keeps under the other user's imId.
        waitFor { HitLogger.hitData.optBoolean(other.imId!!) }
        assertEquals("搭讪成功", latestToastText())
        // A woman who hasn't passed the real-person check is asked to, after greeting.
        assertEquals(RealPeopleAuthPopupActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
