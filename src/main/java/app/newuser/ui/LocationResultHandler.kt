/*
 * Receives the requested location. A value goes to the view model. Null hides loading, resets
 * permissionRequested, shows the no-permission panel and shows a failure toast.
 */
package app.newuser.ui

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.newuser.NewUserActivity
import com.blankj.utilcode.util.ToastUtils

class LocationResultHandler(private val activity: NewUserActivity) : (SLocation?) -> Unit {
    override fun invoke(location: SLocation?) {
        if (location != null) {
            activity.viewModel.updateLocation(location)
        } else {
            activity.dismissLoading()
            activity.permissionRequested = false
            activity.showNoPermission()
            ToastUtils.showShort(R.string.qchat_location_failed)
        }
    }
}
