/*
 * Mirrors a LoginActionViewState on the avatar screen: its loading flag shows or dismisses the
 * loading indicator, and any error is shown as a toast.
 */
package app.login.bridge

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.login.UploadAvatarFragment
import com.blankj.utilcode.util.ToastUtils

/**
 * Shows or hides the loading indicator and toasts errors.
 */
class AvatarUploadStateObserver(
    private val fragment: UploadAvatarFragment
) : Observer<Any> {
    override fun onChanged(obj: Any) {
        val state = obj as LoginActionViewState
        if (state.isLoading) {
            fragment.showLoading()
        } else if (!state.isLoading) {
            fragment.dismissLoading()
        }
        // Checked apart from the loading flag, so LoginActionViewState(t, false) dismisses the
        // indicator and toasts in the same call.
        if (state.error != null) {
            ToastUtils.showShort(state.error.message)
        }
    }
}
