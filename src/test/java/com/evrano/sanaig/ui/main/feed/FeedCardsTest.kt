/*
 * Opens the feed inside MainActivity for a signed-in, initialized account and follows where its
 * cards and first-run dialogs lead. signIn prepares the session, turns off the new-user page, sets
 * a fixed location as a system property and grants fine location, all before the activity is
 * built. feedOf then waits for the feed fragment's first data. One test taps and long-presses
 * cards to reach a user's profile; the other walks a new user's red-pack dialogs through to the
 * task tab.
 */
package com.evrano.sanaig.ui.main.feed

import android.Manifest
import android.content.Intent
import android.widget.TextView
import app.session.UserRepository
import app.shared.core.ui.main.feed.ItemClickListener
import app.shared.core.ui.main.feed.ItemLongClickListener
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class FeedCardsTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn(phone: String, isNewUser: Boolean) {
        server.signIn(phone, initialized = true)
        // The login is replayed on UserRepository with the new-user flag and the sms source after
        // the server sign-in. Only the second test passes true.
        UserRepository().login(isNewUser, "sms")
        // The feed waits while the new-user page is due (the login may have set it): it is done here.
        ShadowLooper.idleMainLooper()
        UserSession.isShowNewUserPage = false
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun feedOf(activity: MainActivity): FeedFragment {
        // single also checks that MainActivity holds exactly one FeedFragment.
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
        waitFor { feed.adapter.data.isNotEmpty() }
        return feed
    }

    @Test
    fun tapAndLongPressOpenTheUsersProfile() {
        signIn("13900005002", false)
        val feed = feedOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val user = feed.adapter.data[0].content!!.user!!
        // ItemClickListener is used as an object and is handed the adapter, a view and the
        // position directly. The profile screen it starts carries the card user's id as the userId
        // extra. The long-press listener is built around the fragment and does the same for
        // position 1.
        ItemClickListener.onItemClick(feed.adapter, feed.requireView(), 0)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(user.id, started.getStringExtra("userId"))
        ItemLongClickListener(feed).onItemLongClick(feed.adapter, feed.requireView(), 1)
        assertEquals(feed.adapter.data[1].content!!.user!!.id, shadowOf(app).nextStartedActivity.getStringExtra("userId"))

        // A copy of the started intent builds the profile screen. Its name field is empty until
        // the profile loads.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(started)).setup().get()
        val name = profile.findViewById<TextView>(R.id.profile_user_name)
        waitFor { name.text.isNotEmpty() }
        assertEquals(user.userName, name.text.toString())
    }

    @Test
    fun newUserGetsTheRedPackThenTheRewardThenTheTaskTab() {
        signIn("13900005003", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        feedOf(activity)
        // tv_ok belongs to the first dialog, which shows up after the feed has data. The amount
        // shown next depends on the session gender: 18 for MALE and 11.25 otherwise.
        waitFor { activity.findViewById<TextView>(R.id.tv_ok) != null }
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        val amount = activity.findViewById<TextView>(R.id.tv_price).text.toString()
        assertEquals(if (UserSession.gender.name == "MALE") "18 元" else "11.25 元", amount)
        activity.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Confirming the reward switches MainActivity to tab index 2.
        waitFor { activity.currentTab == 2 }
        assertEquals(2, activity.currentTab)
        // Shown once: the flag is spent.
        assertEquals(false, UserSession.kv?.getBoolean("kShowRedPack", false))
    }
}
