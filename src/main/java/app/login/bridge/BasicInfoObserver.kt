/*
 * Mirrors login action state on the fragment by showing or hiding loading and toasting the message
 * of any error. The error is never cleared here, so a re-delivered state toasts again.
 */
package app.login.bridge

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.login.BasicInfoFragment
import com.blankj.utilcode.util.ToastUtils

class BasicInfoObserver(
    private val fragment: BasicInfoFragment,
) : Observer<LoginActionViewState> {
    override fun onChanged(state: LoginActionViewState) {
        if (state.isLoading) {
            fragment.showLoading()
        } else if (!state.isLoading) {
            fragment.dismissLoading()
        }
        state.error?.run {
            ToastUtils.showShort(message)
        }
    }
}
