/*
 * Gate for submitting the basic profile. It checks the avatar, then the nickname, then the gender,
 * shows the message for the first missing one, and sets lastGenderIndex to 1, 2 or 3. The name and
 * gender consumers read that value to clear the message.
 */
package app.login.bridge

import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.BasicInfoFragment
import io.reactivex.rxjava3.functions.Predicate

class ProfileCompleteValidator(
    private val fragment: BasicInfoFragment,
) : Predicate<Unit> {
    override fun test(t: Unit): Boolean {
        if (fragment.avatarUrl == null) {
            fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text =
                "请上传一张头像"
            fragment.lastGenderIndex = 1
        } else {
            val name = fragment.district
            if (name.isNullOrBlank()) {
                fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text =
                    "请填写昵称，让更多人认识你"
                fragment.lastGenderIndex = 2
            } else if (fragment.gender == null) {
                fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text = "请选择性别"
                fragment.lastGenderIndex = 3
            }
        }
        // The result is worked out again from all three fields, apart from which message was
        // shown.
        return fragment.gender != null
                && !fragment.district.isNullOrBlank()
                && !fragment.avatarUrl.isNullOrBlank()
    }
}
