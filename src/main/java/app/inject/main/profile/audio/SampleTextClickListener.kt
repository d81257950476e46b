/*
 * Replaces the sample_content text with a new Phrases.randomQuote result on every click; nothing
 * else on screen changes.
 */
package app.inject.main.profile.audio

import android.view.View
import android.widget.TextView
import app.chat.Phrases
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity

class SampleTextClickListener(private val activity: ProfileAudioRecActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<TextView>(R.id.sample_content).run {
            text = Phrases.randomQuote()
        }
    }
}
