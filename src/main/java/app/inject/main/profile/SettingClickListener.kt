/*
 * Click handler that starts SettingActivity with an explicit intent built from the host activity,
 * which must be attached or requireActivity throws.
 */
package app.inject.main.profile

import android.content.Intent
import android.view.View
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import com.evrano.sanaig.ui.setting.SettingActivity

class SettingClickListener(val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), SettingActivity::class.java))
    }
}
