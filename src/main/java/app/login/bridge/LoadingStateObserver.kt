package app.login.bridge

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.evrano.sanaig.ui.login.LoginHomeFragment

/**
 * Shows or hides the loading dialog and toasts the error of a request.
 */
class LoadingStateObserver(
    private val fragment: LoginHomeFragment
) : Observer<LoginActionViewState> {
    override fun onChanged(state: LoginActionViewState) {
        if (state.isLoading) fragment.showLoading() else fragment.dismissLoading()
        state.error?.let { ToastUtils.showShort(it.message) }
    }
}
