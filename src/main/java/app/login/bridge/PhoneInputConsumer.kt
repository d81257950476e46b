package app.login.bridge

import android.widget.Button
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.LoginHomeFragment

/**
 * Enables the request-code button only while the number is valid.
 */
class PhoneInputConsumer(
    private val fragment: LoginHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        fragment.requireView().findViewById<Button>(R.id.button_action).isEnabled = valid
    }
}
