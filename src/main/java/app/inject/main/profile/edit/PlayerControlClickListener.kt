/*
 * Click handler whose only effect is showing the edit activity's cityPicker; it reads nothing from
 * the clicked view.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class PlayerControlClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the activity's home-town (province/city) picker.
        activity.cityPicker.show()
    }

}
