/*
 * Covers the launch screen: the policy popup that shows until the user agrees, its links,
 * declining, and where launch goes once agreed, with or without a stored token. popupOf finds the
 * popup among the decor view's children and returns null when none is attached. Tests that click
 * inside the popup idle the main looper before checking, so the work the popup posts has run.
 */
package com.evrano.sanaig.ui.splash

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.storage.UserSession
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.ui.login.LoginActivity
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.setting.WebCommonActivity
import com.blankj.utilcode.util.GsonUtils
import com.netease.nim.uikit.api.NimUIKit
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class SplashActivityTest : AppTest() {

    /**
     * Only direct children of the decor view are searched, so a popup nested deeper is not found.
     */
    private fun popupOf(activity: SplashActivity): BasePopupView? {
        val decor = activity.window.decorView as android.view.ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().firstOrNull()
    }

    @Test
    fun processStartsWithTheManifestApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // The check is by identity: wxApi() must hand back the same object that App.api holds.
        assertTrue(App.wxApi() === App.api)
    }

    @Test
    fun agreeContinuesAndIsRemembered() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val popup = popupOf(activity)!!
        val content = popup.findViewById<TextView>(R.id.content).text.toString()
        // Both agreement titles must appear in the popup's text.
        assertTrue(content.contains("《用户协议》") && content.contains("《隐私协议》"))
        popup.findViewById<android.view.View>(R.id.confirm_btn).performClick()
        ShadowLooper.idleMainLooper()
        // Confirming dismisses the popup, stores the agreement and finishes the splash screen.
        assertFalse(popup.isShow)
        assertTrue(UserSession.isPolicyAgreed)
        assertTrue(activity.isFinishing)
        // A second launch asks no more.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the agreement stored, a fresh splash screen attaches no popup.
        assertEquals(null, popupOf(again))
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = popupOf(activity)!!.findViewById<TextView>(R.id.content)
        // The clickable spans come in text order, so index 1 is the second link, which must lead
        // to the privacy page.
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        spans[1].onClick(content)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebCommonActivity::class.java.name, started.component!!.className)
        assertEquals("http://portal.example/privacy", started.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebCommonActivity::class.java, started).setup().get()
        // The web page's title is the privacy string from resources.
        assertEquals(activity.getString(R.string.privacy), page.findViewById<TextView>(R.id.tv_nav_title).text)
    }

    @Test
    fun launchWithoutATokenOpensLogin() {
        // The agreement is stored but there is no token, so launch goes straight to login.
        UserSession.isPolicyAgreed = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun launchWithAnInitialisedUserOpensHomeWithItsTab() {
        UserSession.isPolicyAgreed = true
        // A token, an IM token and a user whose stage is INITIALIZED are stored together, which
        // together send launch to the main screen.
        UserSession.kv?.encode("kAccessToken", "token")
        UserSession.kv?.encode("kImToken", "im-token")
        UserSession.userInfo = GsonUtils.fromJson(
            """{"user":{"id":"u1","stage":"INITIALIZED"},"access_token":"token","im_token":"im-token"}""",
            UserInfo::class.java
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("tab", "task")
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The "tab" extra passes through the splash screen to MainActivity unchanged.
        assertEquals("task", started.getStringExtra("tab"))
        // Launch also sets the IM UI kit's account, expected to be the stored user's id, u1.
        assertEquals("u1", NimUIKit.getAccount())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineShowsItsToastAndContinues() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A back press while the popup shows counts as declining.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(2131820813), latestToastText())
        // Declining stores no agreement, yet the splash screen still finishes.
        assertFalse(UserSession.isPolicyAgreed)
        assertTrue(activity.isFinishing)
    }
}
