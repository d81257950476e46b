/*
 * Click handler that toggles the profile fragment's audio player, stopping it if playing and
 * otherwise calling start with 3; no icon is changed.
 */
package app.inject.main.profile

import android.view.View
import com.evrano.sanaig.ui.main.profile.ProfileFragment

class ProfilePlayToggleListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            if (audioPlayer.isPlaying) {
                audioPlayer.stop()
            } else {
                audioPlayer.start(3)
            }
        }
    }
}
