/*
 * Starts MainActivity under Robolectric for an initialized account signed in on the rule's server,
 * and checks how the activity reads its launch intents. A tab extra picks the shown tab fragment,
 * both at creation and through onNewIntent. A notification extra opens the chat it carries,
 * together with the new-user page when the session flag asks for it.
 */
package com.evrano.sanaig.ui.main

import android.content.Intent
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import com.evrano.sanaig.ui.main.task.TaskFragment
import com.evrano.sanaig.ui.newuser.NewUserActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn() {
        server.signIn("13800000003", initialized = true)
    }

    /**
     * single fails unless exactly one fragment is added and not hidden, so it also checks that
     * switching tabs hides the others.
     */
    private fun visible(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun tabExtraAndNewIntentChooseTheTab() {
        signIn()
        val intent = Intent(app, MainActivity::class.java).putExtra("tab", "task")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The extra task gives tab index 2 and profile gives 3. currentTab is waited for rather
        // than read straight after setup or newIntent.
        waitFor { controller.get().currentTab == 2 }
        assertTrue(visible(controller.get()) is TaskFragment)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("tab", "profile"))
        waitFor { controller.get().currentTab == 3 }
        assertTrue(visible(controller.get()) is ProfileFragment)
    }

    @Test
    fun notificationOpensItsChatAndNewUserPageOpens() {
        signIn()
        UserSession.isShowNewUserPage = true
        val message = MessageBuilder.createTextMessage("u-peer", SessionTypeEnum.P2P, "hi")
        val intent = Intent(app, MainActivity::class.java).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Drains every activity started on the application. Their order is not checked, only that
        // both the chat screen and the new-user page are among them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), started.contains(P2PMessageActivity::class.java.name))
        assertTrue(started.toString(), started.contains(NewUserActivity::class.java.name))
    }
}
