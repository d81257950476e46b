package com.evrano.sanaig.ui.main.profile

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.remote.SceneRepository
import app.session.UserRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserStage
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The shown text view reading [text] in the activity's window (popups and pickers included). */
fun Activity.shownText(text: String): TextView =
    allViews(window.decorView).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }

/** The next screen the app started, as Android would be asked to open it. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** A 1x1 PNG, as the gallery or the camera hands over a photo. */
fun photoFile(): File = File.createTempFile("photo", ".png").apply {
    writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))
}

/** Signs [phone] in as a finished sign-up of [gender], with one uploaded photo as avatar if [avatar], named [name] if given. */
fun ApiServerRule.user(phone: String, gender: Gender, avatar: Boolean = false, name: String? = null): User {
    val info = signIn(phone, initialized = true)
    val avatars = if (avatar) listOf(UserRepository().uploadFile(photoFile(), "image/png").blockingFirst().fileName!!) else null
    val user = SceneRepository().api.updateProfile(UpdateProfileRequest(userName = name, gender = gender, avatars = avatars)).blockingGet()
    UserRepository().storeUserInfo(info.copy(user = user.copy(stage = UserStage.INITIALIZED)))
    return user
}
