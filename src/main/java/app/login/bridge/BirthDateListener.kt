/*
 * Handles the date picker result by writing the chosen date, as text, into the fragment's province
 * field.
 */
package app.login.bridge

import android.view.View
import com.evrano.sanaig.ui.login.BasicInfoFragment
import java.util.Date
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils

/**
 * Stores the picked date formatted as yyyy-MM-dd.
 */
class BirthDateListener(
    private val fragment: BasicInfoFragment
) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, view: View?) {
        // For example, a pick of 5 March 1990 gives "1990-03-05".
        val ymd = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date)
        fragment.province = ymd
    }
}
