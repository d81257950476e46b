/*
 * Checks that the profile tab of MainActivity shows the server's profile over a stale one stored
 * on the phone. The test logs in through the API, stores the user locally with an old name,
 * renames the account on the server, and then opens the profile tab. It checks the name, the
 * account label and the hidden voice row.
 */
package com.evrano.sanaig.ui.main.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.data.remote.SceneRepository
import app.session.UserRepository
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.UserStage
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ProfileFragmentTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun profileTabShowsMyProfileFromTheServer() {
        // Set before MainActivity starts, so that the activity opens on the requested tab.
        UserSession.isShowNewUserPage = false
        val info = SceneRepository().api.loginSms("13900005005", "", true).blockingGet()
        // A stale name kept on the phone gives way to the server's.
        UserRepository().storeUserInfo(info.copy(user = info.user.copy(stage = UserStage.INITIALIZED, userName = "旧名字")))
        SceneRepository().api.updateProfile(UpdateProfileRequest(userName = "小雨")).blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "profile")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val name = fragment.requireView().findViewById<TextView>(R.id.user_profile_title)
        // Waits for the server's profile to replace the stored name, which is drawn first.
        waitFor { name.text.toString() == "小雨" }
        assertEquals("小雨", name.text.toString())
        // The account label is "帐号：" followed by the account id from the login response.
        assertEquals("帐号：${info.user.accountId}", fragment.requireView().findViewById<TextView>(R.id.user_profile_id).text.toString())
        // No voice sign: the voice row is hidden.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.profile_audio_image).visibility)
    }
}
