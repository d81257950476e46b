/*
 * Applies a height choice: options1 indexes pickerOptions.heights, and the item's name is shown in
 * the height field while its value, not the name, goes into the profile request.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import app.chat.BaseItem

class HeightPickerListener(private val activity: EditProfileActivity) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val height: BaseItem = activity.pickerOptions.heights[options1]
        activity.findViewById<TextView>(R.id.profile_user_height)
            .text = height.name
        activity.viewModel.profileRequest.height = height.value
    }
}
