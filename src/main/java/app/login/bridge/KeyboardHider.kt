package app.login.bridge

import com.blankj.utilcode.util.KeyboardUtils
import com.evrano.sanaig.ui.login.LoginHomeFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hides the soft keyboard once the phone number has been read.
 */
class KeyboardHider(
    private val fragment: LoginHomeFragment
) : Consumer<String> {
    override fun accept(phone: String) {
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
