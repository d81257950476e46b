/*
 * Clears an EditText's prefilled text the first time it gains focus. The isFirstLoad flag lives on
 * the fragment, so this happens once per fragment, not once per field.
 */
package app.login.bridge

import android.view.View
import android.widget.EditText
import com.evrano.sanaig.ui.login.BasicInfoFragment

class ClearOnFocusListener(
    private val fragment: BasicInfoFragment
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && fragment.isFirstLoad && v is EditText) {
            v.setText("")
            fragment.isFirstLoad = false
        }
    }
}
