/*
 * Renders each page state from the edit view model: the loading flag shows or hides the activity's
 * loading indicator, finish closes the screen, and a non-blank message appears as a toast.
 */
package app.inject.main.profile.edit

import androidx.lifecycle.Observer
import app.storage.UserSession
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class ProfileEditStateObserver(private val activity: EditProfileActivity) : Observer<ProfileEditViewModel.EditPageState> {

    override fun onChanged(state: ProfileEditViewModel.EditPageState) {
        if (state.loading) {
            activity.showLoading()
        } else {
            activity.dismissLoading()
        }
        if (state.finish) {
            val session = UserSession
            // After a save, a session using the hometown as its location stops doing so, clears
            // the hometown location and city, and posts the session's location on the
            // LocationChange bus.
            if (session.isUseHomeTownLocation) {
                session.setUseHomeTownLocation(false)
                session.homeTownLocation = null
                session.city = ""
                LiveEventBus.get("LocationChange", SLocation::class.java).post(session.location)
            }
            activity.finish()
        }
        // Checked even when finishing, so a message still toasts as the screen closes.
        if (!state.message.isNullOrBlank()) {
            ToastUtils.showShort(state.message)
        }
    }
}
