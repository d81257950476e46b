/*
 * Opens the profile editor route through ARouter on any click; as an object it holds no state.
 */
package app.inject.main.profile.presentation

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object ProfileEditorClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/app/user/profile_editor").navigation()
    }
}
