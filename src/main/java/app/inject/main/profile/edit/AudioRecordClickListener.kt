/*
 * Click handler that opens the profile audio recording screen for a result under request code 0,
 * so the edit activity gets the outcome back in its result callback.
 */
package app.inject.main.profile.edit

import android.content.Intent
import android.view.View
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class AudioRecordClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(
            Intent(
                activity,
                ProfileAudioRecActivity::class.java
            ), 0
        )
    }

}
