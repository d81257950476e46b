/*
 * Fills the edit screen's profile fields from the observed User, then has the activity refresh its
 * real-people auth, intro, hitting and voice sign sections. A null emission leaves every view as
 * it was. Formatting of height, weight and hometown comes from the User's own helpers.
 */
package app.inject.main.profile.edit

import android.widget.TextView
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class UserInfoObserver(val activity: EditProfileActivity) : Observer<User?> {
    override fun onChanged(user: User?) {
        // Each findViewById result is cast to TextView, so a missing id fails here with an
        // exception.
        user?.let {
            (activity.findViewById<TextView>(R.id.profile_user_name) as TextView)
                .also { view -> view.text = user.userName }
            (activity.findViewById<TextView>(R.id.profile_user_birth) as TextView)
                .also { view -> view.text = user.birthday }
            (activity.findViewById<TextView>(R.id.profile_user_height) as TextView)
                .also { view -> view.text = user.getFormattedHeight() }
            (activity.findViewById<TextView>(R.id.profile_user_weight) as TextView)
                .also { view -> view.text = user.getFormattedWeight() }
            (activity.findViewById<TextView>(R.id.profile_user_occupation) as TextView)
                .also { view -> view.text = user.occupation }
            (activity.findViewById<TextView>(R.id.profile_salary) as TextView)
                .also { view -> view.text = user.monthlySalary }
            (activity.findViewById<TextView>(R.id.profile_education) as TextView)
                .also { view -> view.text = user.education?.desc }
            (activity.findViewById<TextView>(R.id.profile_user_hometown) as TextView)
                .also { view -> view.text = user.getHometownText() }
            // updateRealPeopleAuth and updateAudioSign are activity members, while the intro and
            // hitting updates go through EditProfileActivity helpers that the sign and tagline
            // listeners also call.
            activity.updateRealPeopleAuth(user.realPeopleAuth)
            // These pass the user's saved sign and hitting, not any pending value in
            // profileRequest, so a new emission puts the saved text back on screen.
            EditProfileActivity.updateIntroSection(activity, user.sign)
            EditProfileActivity.updateHittingSection(activity, user.hitting)
            activity.updateAudioSign(user.voiceSign)
        }
    }

}
