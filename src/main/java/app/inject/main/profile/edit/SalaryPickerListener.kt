package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class SalaryPickerListener(private val activity: EditProfileActivity) : i.f.a.c.c {

    override fun a(options1: Int, option2: Int, options3: Int, v: View?) {
        activity.findViewById<TextView>(R.id.profile_salary)
            .text = activity.pickerOptions.salaries()[options1]
        activity.viewModel.profileRequest.salary = activity.pickerOptions.salaries()[options1]
    }
}
