/*
 * Shows the activity's birthPicker when the bound view is clicked; it changes no profile data
 * itself.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class PopupOpenClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.birthPicker.show()
    }
}
