/*
 * Hosts FeedFragment on its own in a plain FragmentActivity and checks it against the rule's
 * server. The checks cover paging to the end, pull-to-refresh, a reload racing a page load, and
 * the real-people switch, whose state is stored and restored. Other tests greet a card's user and
 * read the greeting back from the recipient's recent chats through the NetEase IM SDK. They also
 * map greeting failure codes to toasts and open the location settings when location permission is
 * missing. In each test that shows the feed, signIn runs before showFeed.
 */
package com.evrano.sanaig.ui.main.feed

import android.Manifest
import com.evrano.sanaig.pull
import com.evrano.sanaig.waitFor
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.chat.signal.HittingFailureAction
import app.session.HitLogger
import com.evrano.sanaig.utils.ui.SanaigRefreshHeader
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class FeedFragmentTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /** A new account with no gender sees every seeded user, more than one page of them. */
    private fun signIn(phone: String) {
        UserSession.isShowNewUserPage = false
        server.signIn(phone)
        System.setProperty("sanaig.fake.location", """{"latitude":31.23,"longitude":121.47}""")
    }


    /**
     * setTheme after setup still reaches the fragment's views, which are inflated later. commitNow
     * adds the fragment synchronously, so requireView works on return.
     */
    private fun showFeed(): FeedFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = FeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun feedPagesToItsEndRefreshesOnAPullAndTogglesTheFilterAfterIt() {
        signIn("13900001001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = showFeed()
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.refreshHeader is SanaigRefreshHeader)
        // The first page holds 10 users, the count that the reload below returns to.
        waitFor { fragment.adapter.data.size >= 10 }
        // Load more, as reaching the end of the list does, until the last page.
        while (refresh.autoLoadMore()) waitFor { refresh.state == RefreshState.None }
        assertEquals(RefreshState.None, refresh.state)
        val footerTitle = refresh.refreshFooter!!.view.findViewById<android.widget.TextView>(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
        // The classics footer's title shows its nothing-more text, so the last page was marked as
        // final.
        assertEquals(fragment.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing), footerTitle.text.toString())
        val all = fragment.adapter.data.map { it.content!!.user!!.id }
        assertTrue(all.size > 10)
        // Together the pages hold more than one page of users, with no user twice.
        assertEquals(all.size, all.toSet().size)

        pull(refresh)
        // A pull reloads from the first page and replaces the list with its 10 users.
        waitFor { refresh.state == RefreshState.None && fragment.adapter.data.size == 10 }
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(10, fragment.adapter.data.size)
        // A reload asked for while the next page is on its way leaves that page added after the first.
        fragment.viewModel.loadMoreSubject.onNext(Unit)
        fragment.viewModel.reloadSubject.onNext(Unit)
        waitFor { fragment.adapter.data.size > 10 }
        // The combined list has to match the start of the earlier full list in order. That shows
        // the pending page landed after the reloaded first page.
        assertEquals(all.take(fragment.adapter.data.size), fragment.adapter.data.map { it.content!!.user!!.id })

        val realPeople = fragment.requireView().findViewById<android.widget.Switch>(R.id.switch_real_people)
        realPeople.isChecked = true
        // Turning the switch on reloads the feed with real-people users only.
        waitFor { fragment.adapter.data.all { it.content?.user?.realPeopleAuth == true } }
        assertTrue(fragment.adapter.data.all { it.content?.user?.realPeopleAuth == true })
        // The feed shown again (as after a restart) shows the stored switch on.
        assertTrue(showFeed().requireView().findViewById<android.widget.Switch>(R.id.switch_real_people).isChecked)
        realPeople.isChecked = false
        // Turning it off again reloads the feed to the 10-user first page.
        waitFor { fragment.adapter.data.size == 10 }
        // Paging goes on after the filter is off.
        assertTrue(refresh.autoLoadMore())
        waitFor { fragment.adapter.data.size > 10 }
        assertTrue(fragment.adapter.data.size > 10)
    }

    @Test
    fun greetingFromACardReachesTheRecipientsRecentChats() {
        signIn("13900001004")
        val me = UserSession.userInfo!!
        val auth = NIMClient.getService(AuthService::class.java)
        // The sender logs in to the IM with its IM id and the token from the session before the
        // feed is shown.
        auth.login(LoginInfo(me.user.imId, me.imToken))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = showFeed()
        waitFor { fragment.adapter.data.isNotEmpty() }
        val recipient = fragment.adapter.data[0].content!!.user!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // btn_hi on the first card greets that user. HitLogger then marks the recipient's IM id as
        // greeted.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_hi).performClick()
        waitFor { HitLogger.hitData.optBoolean(recipient.imId) }
        assertTrue(HitLogger.hitData.optBoolean(recipient.imId))

        // The recipient's app logs in to the IM as its user id, and finds the greeting there.
        auth.logout()
        auth.login(LoginInfo(recipient.id, "token"))
        var chats = emptyList<RecentContact>()
        // chats is read right after the call with no wait, so the query's callback has to run
        // synchronously here.
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>) { chats = result }
            override fun onFailed(code: Int) {}
            override fun onException(error: Throwable?) {}
        })
        // The sender shows up by user id, with the greeting attachment and exactly one unread
        // message.
        assertTrue(chats.any { it.contactId == me.user.id && it.attachment is HittingAttachment && it.unreadCount == 1 })
    }

    @Test
    fun greetingFailureCodesShowTheirToasts() {
        // Building HittingFailureAction shows its toast. 20004 and 20006 have texts of their own,
        // and an unlisted code such as -1 gets the general failure text.
        HittingFailureAction(20004)
        assertEquals("对方已将你拉黑", latestToastText())
        HittingFailureAction(20006)
        assertEquals("该用户不存在", latestToastText())
        HittingFailureAction(-1)
        assertEquals("打招呼失败", latestToastText())
    }

    @Test
    fun withoutLocationPermissionThePanelOpensTheSettings() {
        // This test grants no location permission, unlike the others in this file, and waits for
        // the panel's button to appear.
        signIn("13900001003")
        val fragment = showFeed()
        waitFor { fragment.view?.findViewById<android.view.View>(R.id.button_open_location) != null }
        val button = fragment.requireView().findViewById<android.widget.Button>(R.id.button_open_location)
        assertNotNull(button)
        // With the system location off, the button opens its settings page.
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        button.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }
}
