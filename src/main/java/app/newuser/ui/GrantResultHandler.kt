/*
 * Handles a Boolean grant result. On true, it removes the tagged no-permission view, reveals the
 * card layout, shows loading, then uses the cached location or asks SessionManager for one, with
 * LocationResultHandler taking the answer. On false, it hides loading and shows the no-permission
 * panel.
 */
package app.newuser.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.SessionManager
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.newuser.NewUserActivity

class GrantResultHandler(private val activity: NewUserActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The flag mirrors the outcome, so it is false after a denial.
        activity.permissionRequested = granted

        if (granted) {
            // remove the view carrying the activity's card tag and show the card layout
            activity.findViewById<ConstraintLayout>(R.id.container)
                .findViewWithTag<View>(activity.noPermissionTag)?.let {
                    // layout_card is made visible only when the tagged view was found; otherwise
                    // its visibility is left unchanged.
                    activity.findViewById<ConstraintLayout>(R.id.container).removeView(it)
                    activity.findViewById<ConstraintLayout>(R.id.layout_card).visibility = View.VISIBLE
                }
            activity.showLoading()
            val location = SessionManager.INSTANCE.currentLocation
            // Both paths end in the view model's updateLocation; a null location first triggers a
            // request.
            if (location == null) {
                timber.log.Timber.d("start request location")
                SessionManager.INSTANCE.requestLocation(LocationResultHandler(activity))
            } else {
                activity.viewModel.updateLocation(location)
            }
        } else {
            // Denied: the no-permission panel shows.
            activity.dismissLoading()
            activity.showNoPermission()
        }
    }
}
