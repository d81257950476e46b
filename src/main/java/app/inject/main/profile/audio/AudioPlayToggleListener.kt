/*
 * Play and pause toggle for the recording screen's player that also swaps the button icon to match
 * the new state.
 */
package app.inject.main.profile.audio

import android.view.View
import android.widget.ImageView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity

class AudioPlayToggleListener(private val activity: ProfileAudioRecActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks from any view that is not an ImageView do nothing, because the icon swap needs an
        // ImageView.
        if (v is ImageView) {
            if (activity.player.isPlaying) {
                activity.player.stop()
                v.setImageResource(R.drawable.ic_record_play)
            } else {
                activity.player.start(3)
                v.setImageResource(R.drawable.ic_record_pause)
            }
        }
    }
}
