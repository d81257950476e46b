package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import java.util.Date

class BirthdayPickerListener(private val activity: EditProfileActivity) : i.f.a.c.d {

    override fun a(date: Date, v: View?) {
        val birth = i.g.a.b.q_2.c("yyyy-MM-dd").format(date)
        activity.findViewById<TextView>(R.id.profile_user_birth).text=birth
        activity.viewModel.profileRequest.birthday = birth
    }
}
