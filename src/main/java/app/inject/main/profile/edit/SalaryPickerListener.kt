/*
 * Applies an income choice: options1 indexes pickerOptions.incomeRanges, and the same string is
 * shown in the salary field and stored as monthlySalary in the request.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class SalaryPickerListener(private val activity: EditProfileActivity) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        activity.findViewById<TextView>(R.id.profile_salary)
            .text = activity.pickerOptions.incomeRanges[options1]
        activity.viewModel.profileRequest.monthlySalary = activity.pickerOptions.incomeRanges[options1]
    }
}
