package com.evrano.sanaig.ui.setting

import android.widget.TextView
import app.storage.UserSession
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class SettingActivityTest : AppTest() {
    @Test
    fun signOutClearsTheSession() {
        UserSession.kv!!.putBoolean("kNotification", false)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("设置", activity.findViewById<TextView>(R.id.tv_nav_title).text)
        assertFalse(activity.findViewById<android.widget.Switch>(R.id.switch_push).isChecked)
        activity.findViewById<TextView>(R.id.tv_sign_out).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(UserSession.kv!!.getBoolean("kNotification", true))
    }
}
