/*
 * Reacts to a permission result for the feed screen. When granted, it restores the feed views,
 * reloads data and gives the view model a location, either the cached one or one fetched through
 * FeedLocationCallback. When denied, it hides loading and shows the no-permission view.
 */
package app.feed.fragment

import android.view.View
import app.session.SessionManager
import com.evrano.sanaig.ui.main.feed.FeedFragment
import kotlinx.android.synthetic.main.fragment_feed.*

class CheckGrantFunction(private val fragment: FeedFragment) : ((Boolean) -> Unit) {

    override fun invoke(granted: Boolean) {
        fragment.permissionRequested = granted
        if (granted) {
            val noPermissionView = fragment.ll_container.findViewWithTag<View>(fragment.noPermissionTag)
            // Null when no view with that tag is in the container; the other views are then left
            // as they are.
            if (noPermissionView != null) {
                fragment.ll_container.removeView(noPermissionView)
                fragment.refreshLayout.visibility = View.VISIBLE
                fragment.top_container.visibility = View.VISIBLE
            }
            fragment.refreshData()
            val session = SessionManager.INSTANCE
            val current = session.currentLocation
            if (current == null) {
                timber.log.Timber.d(
                    "start request location"
                )
                session.requestLocation(FeedLocationCallback(fragment))
            } else {
                fragment.viewModel.updateLocation(current)
            }
        } else {
            fragment.hideLoading()
            fragment.showNoPermission()
        }
    }
}
