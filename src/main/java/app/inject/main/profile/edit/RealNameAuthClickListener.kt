/*
 * Opens the real-person authentication route for a result, passing cameraRequestCode so the
 * activity can tell that result apart.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity

class RealNameAuthClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/auth/real-people")
            .navigation(activity, activity.cameraRequestCode)
    }
}
