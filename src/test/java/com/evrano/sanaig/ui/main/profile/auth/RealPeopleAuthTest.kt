package com.evrano.sanaig.ui.main.profile.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.photoFile
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity
import com.evrano.sanaig.waitFor
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Tests the real-person selfie check and the popup that leads to it. The takeSelfie helper taps
 * the check button and then calls the picture picker's static result listener directly, with a
 * photo or a cancel. The first test reaches the popup from the profile tab, follows it to the
 * check screen and sends the screen's result back to the popup. The second test covers a cancelled
 * camera and a failed check. The third counts how often the popup is offered to a man and to a
 * woman, and which text it shows each of them.
 */
class RealPeopleAuthTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /** Taps the button and hands the camera's photo to the picker's result listener (null: cancelled). */
    private fun takeSelfie(screen: RealPeopleAuthActivity, photo: File?) {
        screen.findViewById<Button>(R.id.button_real_people).performClick()
        // The tap on the button sets this static listener. The test uses it in place of the
        // camera, and the screen reads the photo from compressPath.
        val picker = PictureSelectionConfig.listener
        if (photo == null) picker.onCancel() else picker.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path }))
    }

    private fun popupText(popup: Activity) = popup.findViewById<TextView>(R.id.tv_desc).text.toString()

    @Test
    fun popupOnTheProfileTabLeadsToTheSelfieCheck() {
        // The new-user page is switched off so that it is not part of this flow.
        UserSession.isShowNewUserPage = false
        server.user("13900010201", Gender.MALE, avatar = true)
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "profile")).setup()
        // Lets work posted on the main looper, delayed by up to 200 ms of looper time, run, so the
        // tab can start the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Takes started intents until the popup's, skipping others. If the queue runs dry first,
        // first throws.
        val route = generateSequence { nextStarted() }.first { it.component?.className == RealPeopleAuthPopupActivity::class.java.name }
        val popup = Robolectric.buildActivity(RealPeopleAuthPopupActivity::class.java, route).setup().get()
        popup.findViewById<View>(R.id.fbtn_action).performClick()
        val check = shadowOf(popup).nextStartedActivityForResult
        assertEquals(RealPeopleAuthActivity::class.java.name, check.intent.component!!.className)
        val screen = Robolectric.buildActivity(RealPeopleAuthActivity::class.java, check.intent).setup().get()
        takeSelfie(screen, photoFile())
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(UserSession.isRealPeopleAuthed)
        // Passing RESULT_OK back to the popup is what makes it finish.
        shadowOf(popup).receiveResult(check.intent, Activity.RESULT_OK, null)
        assertTrue(popup.isFinishing)
    }

    @Test
    fun cancelledCameraDoesNothingAndAFailedCheckSaysSo() {
        server.user("13900010202", Gender.FEMALE)
        val screen = Robolectric.buildActivity(RealPeopleAuthActivity::class.java).setup().get()
        // A null photo calls onCancel. Nothing is shown and the screen stays open.
        takeSelfie(screen, null)
        assertNull(latestToastText())
        assertFalse(screen.isFinishing)
        // No avatar to match the selfie against: the server's verdict is "not passed".
        takeSelfie(screen, photoFile())
        waitFor { latestToastText() != null }
        assertEquals("真人认证失败", latestToastText())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun popupCountAndTextByGender() {
        server.user("13900010203", Gender.MALE)
        // Each time the popup is built for this man, one showing is counted. After three showings
        // the flag turns false.
        repeat(3) {
            assertTrue(UserSession.shouldShowRealPeoplePopup)
            val popup = Robolectric.buildActivity(RealPeopleAuthPopupActivity::class.java).setup().get()
            assertEquals(popup.getString(R.string.popup_real_people_auth_desc_male), popupText(popup))
        }
        assertFalse(UserSession.shouldShowRealPeoplePopup)
        // Women are asked on every visit until they pass, whatever the count on the phone.
        server.user("13900010204", Gender.FEMALE)
        assertTrue(UserSession.shouldShowRealPeoplePopup)
        val popup = Robolectric.buildActivity(RealPeopleAuthPopupActivity::class.java).setup().get()
        assertEquals(popup.getString(R.string.popup_real_people_auth_desc_female), popupText(popup))
        // Still true after a showing: for a woman, a showing does not use up the count.
        assertTrue(UserSession.shouldShowRealPeoplePopup)
    }
}
