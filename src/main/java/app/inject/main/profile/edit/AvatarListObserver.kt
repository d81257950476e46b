/*
 * Observes the view model's images model and, on each emission, installs a new AvatarAdapter on
 * the avatar list, built from the images, the canAdd flag and a handler bound to this observer.
 */
package app.inject.main.profile.edit

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.AvatarAdapter
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class AvatarListObserver(val activity: EditProfileActivity) :
    Observer<ProfileEditViewModel.ImagesEditModel> {
    /**
     * The whole adapter is replaced rather than updated, so each emission rebinds every tile.
     */
    override fun onChanged(it: ProfileEditViewModel.ImagesEditModel) {
        (activity.findViewById<RecyclerView>(R.id.avatar_list) as RecyclerView).adapter =
                AvatarAdapter(it.images, it.canAdd, AvatarActionHandler(this))
    }
}
