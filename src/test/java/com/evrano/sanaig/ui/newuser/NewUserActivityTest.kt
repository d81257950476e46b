/*
 * Drives the new-user card page through liking, swiping, ignoring and finishing, and through the
 * location-permission panel, against the test API server and the in-memory IM. Each test signs in,
 * turns isShowNewUserPage on and sets the fake location system property before it builds
 * NewUserActivity, because the page reads these when it loads its cards. Card counts are polled
 * with waitFor after a like or an ignore, since those removals finish asynchronously.
 */
package com.evrano.sanaig.ui.newuser

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NewUserActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun cardsShowSwipeSayHiAndFinish() {
        val info = server.signIn("13900005001")
        UserSession.isShowNewUserPage = true
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
        // The IM login lets the liked cards' greetings reach the recent contacts that are checked
        // further down.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(info.user.imId, info.imToken))
        // The permission is granted before the activity is built, so the cards load straight away
        // instead of the location panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = Robolectric.buildActivity(NewUserActivity::class.java).setup().get()
        waitFor { activity.cardAdapter.count > 0 }
        val count = activity.cardAdapter.count
        // The test accepts one to five cards from the server; any other count fails before a card
        // is touched.
        assertTrue(count in 1..5)
        // Like the first card: it swipes away and the greeting goes out through the IM.
        val first = activity.cardAdapter.items[0].content!!.user!!
        activity.onLike(activity.cardAdapter, 0)
        waitFor { activity.cardAdapter.count == count - 1 }
        assertEquals(count - 1, activity.cardAdapter.count)
        // Dragging the next card to the right grows its like button; let go there, it is liked too.
        val second = activity.cardAdapter.items[0].content!!.user!!
        // The top card is the RecyclerView's first child, and the touch coordinates are in that
        // card's own space: down at x 0, then moved to x 400.
        val card = activity.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 100f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400f, 100f, 0))
        // The check runs mid-drag, before ACTION_UP, so the like button has to be scaled above 1
        // while the finger is still down.
        assertTrue(card.findViewById<View>(R.id.button_like).scaleX > 1f)
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400f, 100f, 0))
        // No waitFor is used here, so the release has to remove the card before dispatchTouchEvent
        // returns.
        assertEquals(count - 2, activity.cardAdapter.count)
        var chats = emptyList<RecentContact>()
        // chats is filled only if the callback runs before the check below; on failure or
        // exception it stays empty and the check fails.
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>) { chats = result }
            override fun onFailed(code: Int) {}
            override fun onException(error: Throwable?) {}
        })
        // Each liked user's imId is lowercased and must match a recent contact whose attachment is
        // a HittingAttachment.
        for (liked in listOf(first, second)) assertTrue(chats.any { it.contactId == liked.imId!!.lowercase() && it.attachment is HittingAttachment })
        // Ignore the rest: the finish layout shows, and its button ends the page for good.
        while (activity.cardAdapter.count > 0) {
            val left = activity.cardAdapter.count
            activity.onIgnore(activity.cardAdapter, 0)
            waitFor { activity.cardAdapter.count < left }
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_finish).visibility)
        activity.findViewById<View>(R.id.button_finish).performClick()
        assertTrue(activity.isFinishing)
        // Pressing finish also clears the stored flag, so the page is not shown again.
        assertFalse(UserSession.isShowNewUserPage)
    }

    @Test
    fun deniedLocationShowsThePanelThenGrantingShowsTheCards() {
        server.signIn("13900005004")
        UserSession.isShowNewUserPage = true
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
        val controller = Robolectric.buildActivity(NewUserActivity::class.java).setup()
        val activity = controller.get()
        // The open-location button appears while the permission is missing, and the card layout
        // stays GONE meanwhile.
        waitFor { activity.findViewById<View>(R.id.button_open_location) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_card).visibility)

        // Granted in the system settings, then back to the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The pause-to-resume cycle plays the return from the system settings, so the resume is
        // where the page has to recheck the permission and load cards.
        controller.pause().stop().restart().start().resume()
        waitFor { activity.cardAdapter.count > 0 }
        assertTrue(activity.cardAdapter.count > 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_card).visibility)
        // Once the permission is granted, the panel's button must be gone from the view tree, not
        // just hidden.
        assertEquals(null, activity.findViewById<View>(R.id.button_open_location))
    }
}
