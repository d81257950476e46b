/*
 * Checks that turning on the dev switch in TestActivity and pressing done stores the flag in
 * FakeLocationStore and closes the screen. The switch starts off, and performClick toggles it as a
 * tap would.
 */
package com.evrano.sanaig.ui.main

import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import app.storage.FakeLocationStore
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class TestActivityTest : AppTest() {
    @Test
    fun devSwitchIsKeptWhenDone() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_dev)
        assertFalse(switch.isChecked)
        switch.performClick()
        activity.findViewById<Button>(R.id.button_done).performClick()
        assertTrue(FakeLocationStore.isDev)
        assertTrue(activity.isFinishing)
    }
}
