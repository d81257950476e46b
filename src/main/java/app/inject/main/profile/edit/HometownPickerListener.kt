package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.HomeTown
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import app.chat.CityItem

class HometownPickerListener(private val activity: EditProfileActivity) : i.f.a.c.c {

    override fun a(options1: Int, option2: Int, options3: Int, v: View?) {
        val too: CityItem = activity.pickerOptions.provinces()[options1]
        val tow: CityItem = activity.pickerOptions.cities()[options1][option2]

        b0.a.a.a(too.name + "" + tow.name + "" + tow.code)
        val too_name = too.name
        val tow_name = tow.name
        val tow_code = tow.code

        activity.findViewById<TextView>(R.id.profile_user_hometown)
            .text = (too_name + "-" + tow_name)

       activity. viewModel.profileRequest.homeTown = HomeTown(tow_name, too_name, tow_code)
    }
}
