/*
 * Click handler that opens a bottom input dialog for the sign text and, on submit, stores the
 * result in the pending profile request and refreshes the intro section.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.utils.ui.BottomInputDialog
import com.lxj.xpopup.core.BasePopupView

class SignEditClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        // The soft keyboard opens together with the dialog.
        popupInfo.autoOpenSoftInput = true
        // The initial text prefers an unsaved edit in profileRequest, then the loaded user's sign,
        // then empty, so reopening the dialog keeps an earlier edit.
        val popupView: BasePopupView =
                BottomInputDialog(
                    activity,
                    activity.getString(R.string.text_sign),
                    activity.viewModel.profileRequest.sign
                        ?: activity.viewModel.userLiveData.value?.sign ?: "",
                    activity.getString(R.string.text_sign_tip),
                    100
                ) {
                    // Nothing is sent here; the value leaves with profileRequest when
                    // ProfileEditListMapper calls updateProfile.
                    activity.viewModel.profileRequest.sign = it
                    EditProfileActivity.updateIntroSection(activity, it)
                }
        popupView.popupInfo = popupInfo
        popupView.show()
    }

}
