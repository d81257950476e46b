/*
 * Shows elapsed recording time as the seconds count followed by 秒; for example 7 renders as 7秒,
 * and a null value renders as null秒.
 */
package app.inject.main.profile.audio

import android.widget.TextView
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity

class RecordDurationObserver(private val activity: ProfileAudioRecActivity) : Observer<Int> {

    override fun onChanged(secs: Int?) {
        activity.findViewById<TextView>(R.id.rec_duration).run {
            text = "${secs}秒"
        }
    }
}
