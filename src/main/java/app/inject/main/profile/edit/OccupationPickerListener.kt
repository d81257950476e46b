/*
 * Applies an occupation choice: options1 picks a group and option2 an entry in
 * occupationChildList, and that one string is both shown in the field and stored in the request.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class OccupationPickerListener(private val activity: EditProfileActivity) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val occ = activity.pickerOptions.occupationChildList[options1][option2]
        activity.findViewById<TextView>(R.id.profile_user_occupation).text =occ
        activity.viewModel.profileRequest.occupation = occ
    }
}
