package app.inject.main.profile

import android.content.Intent
import android.view.View
import com.evrano.sanaig.ui.main.profile.ProfileFragment

class SettingClickListener(val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireActivity throws when the fragment is detached at click time.
        fragment.startActivity(Intent().setClassName(fragment.requireActivity(), "com.evrano.sanaig.ui.setting.SettingActivity"))
    }
}
