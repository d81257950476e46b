/*
 * Click handler that toggles the edit screen's audio player, stopping it while it plays and
 * otherwise starting it with argument 3.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class AudioPlayToggleListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.audioPlayer.isPlaying()) {
            activity.audioPlayer.stop()
        } else {
            activity.audioPlayer.start(3)
        }
    }
}
