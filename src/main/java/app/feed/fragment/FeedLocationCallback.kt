/*
 * Handles a location request result. A location goes to the feed view model. Null is treated like
 * a denial: it resets permissionRequested, shows the no-permission view and a toast.
 */
package app.feed.fragment

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.blankj.utilcode.util.ToastUtils

class FeedLocationCallback(private val feedFragment: FeedFragment) :
    ((SLocation?) -> Unit) {

    override fun invoke(location: SLocation?) {
        if (location != null) {
            feedFragment.viewModel.updateLocation(location)
        } else {
            feedFragment.hideLoading()
            feedFragment.permissionRequested = false
            feedFragment.showNoPermission()
            ToastUtils.showShort(R.string.location_permission_required)
        }
    }
}
