/*
 * Click handler that opens the beauty setting activity by its class-name string, so renaming that
 * class fails only at runtime.
 */
package app.inject.main.profile

import android.content.Intent
import android.view.View
import com.evrano.sanaig.ui.main.profile.ProfileFragment

class BeautySettingClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.startActivity(Intent().setClassName(fragment.requireActivity(), "com.evrano.sanaig.ui.main.profile.faceunity.BeautySettingActivity"))
    }
}
