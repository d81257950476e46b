/*
 * Opens a bottom input dialog for the nickname and, on a non-blank entry, stores it in the profile
 * request and shows it in the name field.
 */
package app.inject.main.profile.edit

import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.utils.ui.BottomInputDialog

class NicknameClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        BottomInputDialog(activity,
            activity.getString(R.string.nickname),
            activity.viewModel.profileRequest.userName ?: (activity.viewModel.userLiveData.value?.userName) ?: "",
            "", 10, {
                // Blank input is ignored, leaving both the request and the field unchanged.
                if (it.isNotBlank()) {
                    activity.viewModel.profileRequest.userName = it
                    val textView = activity.findViewById<TextView>(R.id.profile_user_name)
                    textView.text = it
                }
            }).also {
                // A new PopupInfo with autoOpenSoftInput set replaces the dialog's own before
                // show(), so the keyboard opens with the dialog.
                val builder = com.lxj.xpopup.core.PopupInfo()
                builder.autoOpenSoftInput = true
                it.popupInfo = builder
            }.show()
    }
}
