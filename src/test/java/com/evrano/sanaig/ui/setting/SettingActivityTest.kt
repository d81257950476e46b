package com.evrano.sanaig.ui.setting

import android.widget.Switch
import android.widget.TextView
import app.storage.UserSession
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SettingActivityTest : AppTest() {
    @Test
    fun switchesReadAndWriteTheSession() {
        UserSession.kv!!.putBoolean("kNotification", false)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("设置", activity.findViewById<TextView>(R.id.tv_nav_title).text)
        val push = activity.findViewById<Switch>(R.id.switch_push)
        assertFalse(push.isChecked)
        push.performClick()
        assertTrue(UserSession.isNotificationEnabled)
    }
}
