package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class PlayerControlClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Acts on the activity's existing popupView and never creates a new one.
        activity.popupView.h()
    }

}
