/*
 * Toggles audio playback on the profile activity when the header is clicked, reaching the activity
 * through the observer.
 */
package app.inject.main.profile.presentation

import android.view.View
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity

internal class ProfileHeaderClickListener(private val controller: ProfileStateObserver<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.activity.toggleAudioPlayback()
    }
}
