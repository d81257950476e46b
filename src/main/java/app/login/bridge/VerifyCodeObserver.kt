package app.login.bridge

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.evrano.sanaig.ui.login.VerifyCodeFragment

/**
 * Loading, the error toast, and a new resend countdown once a code has been sent again.
 */
class VerifyCodeObserver(
    private val fragment: VerifyCodeFragment
) : Observer<LoginVerifyViewState> {
    override fun onChanged(state: LoginVerifyViewState) {
        if (state.isLoading) fragment.showLoading() else fragment.dismissLoading()
        state.error?.let { ToastUtils.showShort(it.message) }
        if (state.timeStart) fragment.resendTimer.start()
    }
}
