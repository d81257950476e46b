/*
 * Handles a date chosen in the birthday picker by formatting it as yyyy-MM-dd, then showing that
 * string in the birthday field and storing it in the pending profile request.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import java.util.Date

class BirthdayPickerListener(private val activity: EditProfileActivity) : com.bigkoo.pickerview.listener.OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        val birth = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date)
        activity.findViewById<TextView>(R.id.profile_user_birth).text=birth
        activity.viewModel.profileRequest.birthday = birth
    }
}
