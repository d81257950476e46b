package com.evrano.sanaig.ui.main.profile.faceunity

import android.Manifest
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import app.storage.UserSession
import com.blankj.utilcode.util.SPUtils
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import com.evrano.sanaig.ui.main.profile.allViews
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.waitFor
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tests the beauty settings screen. The first test signs in a woman, opens the main activity on
 * the profile tab and taps the beauty row in ProfileFragment to start the settings. It moves the
 * blur seek bar, saves, and checks the "beauty_params" preferences. It then reopens the screen
 * twice to show that the saved level comes back and that a move left without saving is thrown
 * away. The second test denies the permissions and expects the screen to close at once with its
 * toast.
 */
class BeautySettingActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The seek bar is found by its content description. single throws unless exactly one matches.
     */
    private fun BeautySettingActivity.blur() =
        allViews(window.decorView).filterIsInstance<SeekBar>().single { it.contentDescription == "blur_level" }

    @Test
    fun beautyRowOpensTheSettingsAndSavesTheLevels() {
        UserSession.isShowNewUserPage = false
        server.user("13900010101", Gender.FEMALE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "profile")).setup().get()
        // Clears the intents started while the tab opened, so the next one read is the settings
        // screen.
        generateSequence { nextStarted() }.count()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        profile.requireView().findViewById<TextView>(R.id.beauty_setting).performClick()
        val screen = Robolectric.buildActivity(BeautySettingActivity::class.java, nextStarted()).setup().get()
        screen.blur().progress = 55
        screen.findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.performClick()
        assertEquals("美颜参数保存成功", latestToastText())
        assertTrue(screen.isFinishing)
        val saved = SPUtils.getInstance("beauty_params")
        // Progress is stored as a fraction: 55 is saved as 0.55.
        assertEquals(0.55f, saved.getFloat("blur_level"), 0.001f)
        // The filter name and level are saved with values this test never sets.
        assertEquals("ziran", saved.getString("filter_name"))
        assertEquals(0.4f, saved.getFloat("filter_level"), 0.001f)
        // Reopened, it shows the saved level; a move left unsaved is gone the next time.
        val again = Robolectric.buildActivity(BeautySettingActivity::class.java).setup().get()
        assertEquals(55, again.blur().progress)
        again.blur().progress = 20
        // The back button leaves without saving, so the move to 20 is lost.
        again.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        assertEquals(55, Robolectric.buildActivity(BeautySettingActivity::class.java).setup().get().blur().progress)
    }

    @Test
    fun refusedCameraClosesWithItsToast() {
        // No user is signed in here; the refused permissions alone close the screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        val screen = Robolectric.buildActivity(BeautySettingActivity::class.java).setup().get()
        waitFor { screen.isFinishing }
        assertEquals("没有权限无法进行美颜参数设置", latestToastText())
        assertTrue(screen.isFinishing)
    }
}
