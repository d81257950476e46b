/*
 * Reads the phone number field each time an event arrives, so the value is whatever has been typed
 * at that moment.
 */
package app.login.bridge

import android.widget.EditText
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.LoginHomeFragment
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an event to the entered phone number.
 */
class PhoneNumberSelector(
    private val fragment: LoginHomeFragment
) : Function<Any, String> {
    override fun apply(p0: Any): String {
        return fragment.requireView().findViewById<EditText>(R.id.et_phonenumber).text.toString()
    }
}
