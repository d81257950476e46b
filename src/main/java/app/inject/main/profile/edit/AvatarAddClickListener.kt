/*
 * Click handler for the add tile that asks the holder's adapter to run action 0 with no image.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.AvatarAdapter

class AvatarAddClickListener(val holder: AvatarAdapter.AvatarHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder) {
            adapter.click(0, null)
        }
    }

}
