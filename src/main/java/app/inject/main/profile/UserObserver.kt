/*
 * Binds each non-null User from LiveData to the profile fragment; null emissions are skipped, so
 * the last bound user stays on screen.
 */
package app.inject.main.profile

import androidx.lifecycle.Observer
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.ui.main.profile.ProfileFragment

class UserObserver(val fragment: ProfileFragment) : Observer<User?> {

    override fun onChanged(user: User?) {
        if (user != null) {
            ProfileFragment.bindUser(fragment, user)
        }
    }
}
