/*
 * Records the gender chosen in the profile radio group on the fragment. It clears the error line
 * when that line shows the missing-gender message (step 3, from ProfileCompleteValidator) and a
 * gender is set.
 */
package app.login.bridge

import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.login.BasicInfoFragment
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class GenderSelectConsumer(
    private val fragment: BasicInfoFragment,
) : Consumer<Int> {
    override fun accept(checkedId: Int) {
        Timber.d("updateGender $checkedId")
        // Any other id leaves the previous gender unchanged.
        when (checkedId) {
            R.id.rb_female -> fragment.gender = Gender.FEMALE // 女
            R.id.rb_male -> fragment.gender = Gender.MALE // 男
        }
        if (null != fragment.gender && fragment.lastGenderIndex == 3) {
            fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text = ""
        }
    }
}
