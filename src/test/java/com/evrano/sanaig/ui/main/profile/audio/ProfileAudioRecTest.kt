/*
 * Drives the voice-intro recorder under Robolectric against the test API server. The first test
 * signs in a user with an avatar, opens the profile editor through its router path and follows the
 * recorder screen the editor starts for a result. It then presses and releases the record button,
 * writes bytes into the recorded file and confirms. Finally it hands the recorder's result back to
 * the editor and checks both the editor's audio label and the stored profile. The second test
 * denies the permissions and checks the toast a press brings.
 */
package com.evrano.sanaig.ui.main.profile.audio

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.data.remote.SceneRepository
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.ui.main.profile.nextStarted
import com.evrano.sanaig.ui.main.profile.user
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class ProfileAudioRecTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * Each test grants or denies both permissions together, so the recorder sees either all of
     * them or none.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Sends one touch event at (10, 10) with zero times and no meta state, then idles the main
     * looper so that work the touch posted runs before the next step.
     */
    private fun press(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun voiceIntroIsRecordedSavedAndShownInTheEditor() {
        server.user("13900010601", Gender.MALE, avatar = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        ARouter.getInstance().build("/app/user/profile_editor").navigation()
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, nextStarted()).setup().get()
        editor.findViewById<View>(R.id.profile_audio_rec_sction).performClick()
        val rec = shadowOf(editor).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ProfileAudioRecActivity::class.java, rec.intent).setup().get()
        val button = screen.findViewById<View>(R.id.button_record)
        press(button, MotionEvent.ACTION_DOWN)
        press(button, MotionEvent.ACTION_UP)
        // What the microphone gave, in the file the recorder wrote.
        screen.viewModel.recordedFile!!.writeBytes(ByteArray(2048) { it.toByte() })
        screen.findViewById<View>(R.id.rec_done).performClick()
        // The result code and intent are read only after the done tap has finished the screen, so
        // the test waits for that here.
        waitFor { screen.isFinishing }
        // Robolectric does not pass the result from one activity to another by itself, so the
        // recorder's code and intent are delivered to the editor by hand.
        shadowOf(editor).receiveResult(rec.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(View.VISIBLE, editor.findViewById<TextView>(R.id.profile_audio).visibility)
        // The profile is read back from the server, so the voice must have been saved there and
        // not only shown.
        assertNotNull(SceneRepository().api.getProfile(UserSession.uid).blockingGet().voiceSign)
    }

    @Test
    fun refusedMicrophoneSaysSo() {
        server.user("13900010602", Gender.FEMALE)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        // This screen is built without an intent, directly and not from the editor.
        val screen = Robolectric.buildActivity(ProfileAudioRecActivity::class.java).setup().get()
        press(screen.findViewById(R.id.button_record), MotionEvent.ACTION_DOWN)
        assertEquals("没有权限，无法录制语音", latestToastText())
    }
}
