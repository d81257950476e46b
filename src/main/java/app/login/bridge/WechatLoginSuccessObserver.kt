package app.login.bridge

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.login.LoginHomeFragment

/**
 * Passes the WeChat auth code posted by WXEntryActivity on to the login.
 */
class WechatLoginSuccessObserver(
    private val fragment: LoginHomeFragment
) : Observer<String> {
    override fun onChanged(code: String) {
        fragment.loginViewModel.wechatCodeSubject.onNext(code)
    }
}
