/*
 * Applies a two-level hometown choice: options1 picks a top item from pcItems and option2 a child
 * from pcChildren[options1], so each child list must line up by index with pcItems.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.HomeTown
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import app.chat.CityItem

class HometownPickerListener(private val activity: EditProfileActivity) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val too: CityItem = activity.pickerOptions.pcItems[options1]
        val tow: CityItem = activity.pickerOptions.pcChildren[options1][option2]

        timber.log.Timber.d(too.name + "" + tow.name + "" + tow.code)
        val too_name = too.name
        val tow_name = tow.name
        val tow_code = tow.code

        // The field shows both names joined by a dash, e.g. top name A with child B shows A-B,
        // while the request gets a HomeTown of child name, top name and child code.
        activity.findViewById<TextView>(R.id.profile_user_hometown)
            .text = (too_name + "-" + tow_name)

       activity. viewModel.profileRequest.hometown = HomeTown(tow_name, too_name, tow_code)
    }
}
