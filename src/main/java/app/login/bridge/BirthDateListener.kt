package app.login.bridge

import android.view.View
import com.evrano.sanaig.ui.login.BasicInfoFragment
import java.util.Date

/**
 * Stores the picked date formatted as yyyy-MM-dd.
 */
class BirthDateListener(
    private val fragment: BasicInfoFragment
) : i.f.a.c.d {
    override fun a(date: Date?, view: View?) {
        val ymd = i.g.a.b.q_2.c("yyyy-MM-dd").format(date)
        fragment.province = ymd
    }
}
