package app.login.bridge

import com.wynsbin.vciv.VerificationCodeInputView
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Sends a completed verification code to the view model and hides the keyboard.
 */
class VerifyCodeInputListener(
    private val fragment: com.evrano.sanaig.ui.login.VerifyCodeFragment
) : VerificationCodeInputView.OnInputListener {
    override fun onInput() {}
    override fun onComplete(s: String?) {
        if (s != null) {
            fragment.viewModel.verifyCodeSubject.onNext(s)
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
    }
}
