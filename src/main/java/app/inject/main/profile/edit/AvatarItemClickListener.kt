/*
 * Click handler bound to one avatar tile; it forwards action 1 to the holder's adapter together
 * with that tile's image.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.AvatarAdapter
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class AvatarItemClickListener(
    val holder: AvatarAdapter.AvatarHolder,
    val image: ProfileEditViewModel.PhotoImage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder) {
            adapter.click(1, image)
        }
    }

}
