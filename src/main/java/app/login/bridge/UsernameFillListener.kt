/*
 * When tapped, fills the username field with the fragment's random nickname from addressData,
 * replacing whatever the user typed.
 */
package app.login.bridge

import android.view.View
import android.widget.EditText
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.BasicInfoFragment

class UsernameFillListener(
    private val fragment: BasicInfoFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<EditText>(R.id.et_username).setText(fragment.addressData.randomNickname)
    }

}
