/*
 * Copies affinity info from each emitted state onto the profile activity; a null value keeps the
 * previous one, and a non-AffinityState value throws on the cast.
 */
package app.inject.main.profile.presentation

import androidx.lifecycle.Observer
import app.inject.main.profile.AffinityState
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity

internal class AffinityObserver<T>(private val activity: ProfileActivity) : Observer<T> {
    override fun onChanged(state: T) {
        (state as AffinityState).affinityInfo?.let { activity.affinityInfo = it }
    }
}
