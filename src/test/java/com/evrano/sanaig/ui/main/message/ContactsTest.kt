/*
 * Drives the contacts screen and the chat header under Robolectric, against the API server rule
 * and the in-memory IM. Each test first builds server or IM state, either a gift sent in a call or
 * a blacklist entry. It then opens the screen by its router path on one tab and polls until the
 * page on show lists the expected names. Finally it checks the intent that a row click starts.
 * Rows are read only from the ViewPager2 page that is current, so the helpers give an empty list
 * until that page's fragment and list exist. Each test uses its own phone number.
 */
package com.evrano.sanaig.ui.main.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.remote.SceneRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.G2Type
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest
import com.evrano.sanaig.library.network.model.request.SendG2GiftRequest
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.evrano.sanaig.pull
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evrano.sanaig.waitFor
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.auth.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contacts screen (/app/contact/home) and the affinity shown in a chat. */
class ContactsTest : AppTest() {
    /**
     * The last signIn on this rule is the account later API calls act as, which is why the
     * blacklist test signs its own number in again after creating the peer.
     */
    @get:Rule
    val server = ApiServerRule()

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** [phone] signs up, earns 10 coins and sends 小鹿 a rose in a call: she becomes a close contact and a favourite. */
    private fun giftToDeer(phone: String): User {
        // The recipient is signed in first only to get her user; the sender's signIn that follows
        // makes the sender the acting account for the three API calls below.
        val deer = server.signIn("13800000001").user
        server.signIn(phone, initialized = true)
        val api = SceneRepository().api
        // The check-in is what gives the sender coins to pay for the gift.
        api.signIn().blockingSubscribe()
        // The room has to be joined before the gift is sent, because the gift is addressed to the
        // same "room-" plus phone id; blockingSubscribe keeps the three calls in this order.
        api.joinG2Room("room-$phone", JoinG2RoomRequest(1L, G2Type.VIDEO, System.currentTimeMillis(), true)).blockingSubscribe()
        api.sendG2Gift("room-$phone", SendG2GiftRequest("g1", deer.id!!)).blockingSubscribe()
        return deer
    }

    /** Opens the contacts screen by its route, on [tab]. */
    private fun openContacts(tab: Int): ContactActivity {
        // The router's intent is only recorded by the shadow application, so it is taken back and
        // used to build the real activity, which also checks that the route resolves to
        // ContactActivity.
        ARouter.getInstance().build("/app/contact/home").navigation()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContactActivity::class.java, intent).setup().get()
        // Tab 0 lists close contacts, 1 favourites and 2 the blacklist, as the tests below use
        // them.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
        return activity
    }

    /** The rows of the page on show (ViewPager2 keeps its neighbours attached too). */
    private fun rows(activity: ContactActivity): List<View> {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // unless ids are overridden, so "f" plus currentItem finds the page on show.
        val page = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem
        val list = activity.supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?: return emptyList()
        // Children with no tvAccount view are dropped, so each returned row is one contact.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvAccount) != null }
    }

    private fun names(activity: ContactActivity) = rows(activity).map { it.findViewById<TextView>(R.id.tvAccount).text.toString() }

    /**
     * Each call takes the next queued intent off the shadow application, so one click is matched
     * by one call.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun closeContactsListTheGiftedUserAndOpenHerProfile() {
        val deer = giftToDeer("13900000201")
        val activity = openContacts(0)
        waitFor { names(activity) == listOf("小鹿") }
        assertEquals(listOf("小鹿"), names(activity))
        // A close-contact row opens the profile by server user id, while a favourite row below
        // opens the chat by IM account.
        rows(activity)[0].performClick()
        val started = nextStarted()
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(deer.id, started.getStringExtra("userId"))
    }

    @Test
    fun favouritesOpenTheChatAndAskBeforeRemoving() {
        val deer = giftToDeer("13900000202")
        val activity = openContacts(1)
        waitFor { names(activity) == listOf("小鹿") }
        rows(activity)[0].performClick()
        val chat = nextStarted()
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        assertEquals(deer.imId, chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))

        // A long click asks for confirmation first; the row goes only after the positive button is
        // tapped.
        rows(activity)[0].performLongClick()
        waitFor { text(activity, "是否要删除小鹿?") != null }
        text(activity, "确定")!!.performClick()
        waitFor { names(activity).isEmpty() }
        assertTrue(names(activity).isEmpty())
        // When the list is empty, the favourites page shows its empty-state string in its place.
        assertTrue(text(activity, activity.getString(R.string.empty_favorite)) != null)
    }

    @Test
    fun blacklistShowsBlockedAccountsFromTheIm() {
        // The peer's signIn in between would make her the acting account, so this number signs in
        // once more afterwards.
        val me = server.signIn("13900000203", initialized = true).user
        val sunny = server.signIn("13800000002").user
        server.signIn("13900000203", initialized = true)
        // The blacklist belongs to the IM account that is logged in, so this login has to come
        // before the entry is added.
        InMemoryIm.INSTANCE.login(LoginInfo(me.imId, "token"))
        InMemoryIm.INSTANCE.addToBlackList(sunny.imId)
        val activity = openContacts(2)
        waitFor { names(activity) == listOf("晴天") }
        rows(activity)[0].performClick()
        assertEquals(sunny.id, nextStarted().getStringExtra("userId"))
        // Each pull shows the list as it now is: her once, then empty once she is taken off it.
        val refresh = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        pull(refresh)
        // The state going back to None means the refresh has finished, so the names read next come
        // from the reload.
        waitFor { refresh.state == RefreshState.None }
        assertEquals(listOf("晴天"), names(activity))
        InMemoryIm.INSTANCE.removeFromBlackList(sunny.imId)
        pull(refresh)
        waitFor { names(activity).isEmpty() }
        assertTrue(names(activity).isEmpty())
    }

    @Test
    fun chatShowsTheAffinityFromTheServer() {
        val deer = giftToDeer("13900000204")
        // The chat is built straight from an intent that carries the peer's IM account, without
        // going through the router.
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java,
            android.content.Intent(app, P2PMessageActivity::class.java).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, deer.imId)).setup().get()
        // The header reads name, two spaces, then the affinity the server reports after
        // giftToDeer's single gift.
        waitFor { text(chat, "小鹿  亲密度 10℃") != null }
        assertTrue(text(chat, "小鹿  亲密度 10℃") != null)
    }

    /**
     * Searches the activity's window depth-first and returns the first TextView whose text equals
     * wanted exactly; isShown is false if the view or any ancestor is not visible, so hidden
     * copies are skipped, and null means nothing matched yet.
     */
    private fun text(activity: android.app.Activity, wanted: String): TextView? {
        fun find(v: View): TextView? = when {
            v is TextView && v.isShown && v.text.toString() == wanted -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }
}
