package com.evrano.sanaig.ui.splash

import android.widget.TextView
import app.storage.UserSession
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.evrano.sanaig.latestToastText
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun popupOf(activity: SplashActivity): BasePopupView? {
        val decor = activity.window.decorView as android.view.ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().firstOrNull()
    }

    @Test
    fun processStartsWithTheManifestApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(App.wxApi() === App.api)
    }

    @Test
    fun agreeContinuesAndIsRemembered() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val popup = popupOf(activity)!!
        val content = popup.findViewById<TextView>(R.id.content).text.toString()
        assertTrue(content.contains("《用户协议》") && content.contains("《隐私协议》"))
        popup.findViewById<android.view.View>(R.id.confirm_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShow)
        assertTrue(UserSession.isPolicyAgreed)
        assertTrue(activity.isFinishing)
        // A second launch asks no more.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(null, popupOf(again))
    }

    @Test
    fun declineShowsItsToastAndContinues() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(2131820813), latestToastText())
        assertFalse(UserSession.isPolicyAgreed)
        assertTrue(activity.isFinishing)
    }
}
