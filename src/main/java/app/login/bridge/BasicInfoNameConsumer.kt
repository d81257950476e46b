/*
 * Stores the trimmed nickname text in fragment.district on each change. It clears the profile
 * error line only when that line shows the missing-name message (step 2, set by
 * ProfileCompleteValidator) and the new text is not blank.
 */
package app.login.bridge

import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.BasicInfoFragment
import io.reactivex.rxjava3.functions.Consumer

class BasicInfoNameConsumer(
    private val fragment: BasicInfoFragment,
) : Consumer<CharSequence> {
    override fun accept(t: CharSequence) {
        fragment.district = t.trim().toString()
        fragment.district?.run {
            if (isNotBlank() && fragment.lastGenderIndex == 2) {
                fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text = ""
            }
        }
    }
}
