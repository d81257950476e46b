package com.evrano.sanaig.ui.main.feed

import android.Manifest
import com.evrano.sanaig.waitFor
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.chat.signal.HittingFailureAction
import app.session.HitLogger
import app.shared.core.ui.main.feed.ItemChildClickListener
import app.shared.core.ui.main.feed.LoadMoreListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.FeedInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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


    private fun showFeed(): FeedFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = FeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun nearbyFeedPagesUntilTheLastPage() {
        signIn("13900001001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = showFeed()
        waitFor { fragment.adapter.data.size >= 10 }
        assertEquals(10, fragment.adapter.data.size)
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        LoadMoreListener(fragment).onLoadMore(refresh)
        waitFor { fragment.adapter.data.size > 10 }
        assertTrue(fragment.adapter.data.size > 10)
        // The second page is the last: no further load starts.
        waitFor { refresh.state == RefreshState.None }
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun realPeopleSwitchReloadsWithRealPeopleOnly() {
        signIn("13900001002")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = showFeed()
        waitFor { fragment.adapter.data.isNotEmpty() }
        fragment.requireView().findViewById<android.widget.Switch>(R.id.switch_real_people).isChecked = true
        waitFor { fragment.adapter.data.all { (it as FeedInfo).content?.user?.realPeopleAuth == true } }
        assertTrue(fragment.adapter.data.isNotEmpty())
        assertTrue(fragment.adapter.data.all { it.content?.user?.realPeopleAuth == true })
        UserSession.kv?.putBoolean("kRealPeople", false)
    }

    @Test
    fun sayHiFromACardSendsTheGreetingThroughTheIm() {
        signIn("13900001004")
        val info = UserSession.userInfo!!
        NIMClient.getService(AuthService::class.java).login(LoginInfo(info.user.imId, info.imToken))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = showFeed()
        waitFor { fragment.adapter.data.isNotEmpty() }
        val imId = fragment.adapter.data[0].content!!.user!!.imId!!
        ItemChildClickListener(fragment).onItemChildClick(fragment.adapter, fragment.requireView(), 0)
        waitFor { HitLogger.hitData.optBoolean(imId) }
        assertTrue(HitLogger.hitData.optBoolean(imId))
    }

    @Test
    fun greetingFailureCodesShowTheirToasts() {
        HittingFailureAction(20004)
        assertEquals("对方已将你拉黑", latestToastText())
        HittingFailureAction(20006)
        assertEquals("该用户不存在", latestToastText())
        HittingFailureAction(-1)
        assertEquals("打招呼失败", latestToastText())
    }

    @Test
    fun withoutLocationPermissionThePanelOpensTheSettings() {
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
