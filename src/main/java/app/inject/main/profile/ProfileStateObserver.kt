/*
 * Binds the user from each ProfileViewState to the fragment; loading and error are ignored, and a
 * null user changes nothing.
 */
package app.inject.main.profile

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.main.profile.ProfileFragment

class ProfileStateObserver(val fragment: ProfileFragment) : Observer<ProfileViewState> {

    override fun onChanged(viewState: ProfileViewState) {
        val u = viewState.user
        if (u != null) {
            ProfileFragment.bindUser(fragment, u)
        }
    }
}
