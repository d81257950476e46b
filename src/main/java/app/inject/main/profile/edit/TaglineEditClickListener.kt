/*
 * Click handler that edits the hitting text through a bottom input dialog, keeping the result in
 * the pending profile request and on screen until the profile is saved.
 */
package app.inject.main.profile.edit

import android.view.View
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.utils.ui.BottomInputDialog
import com.lxj.xpopup.core.BasePopupView

class TaglineEditClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        popupInfo.autoOpenSoftInput = true
        // The prefill falls back from the pending request to the observed user and then to an
        // empty string, so a value edited earlier but not saved reappears.
        val popupView: BasePopupView =
                BottomInputDialog(
                    activity,
                    activity.getString(R.string.text_hitting),
                    activity.viewModel.profileRequest.hitting
                        ?: activity.viewModel.userLiveData.value?.hitting ?: "",
                    activity.getString(R.string.text_hitting_tip),
                    50
                ) {
                    // Only local state changes here; updateHittingSection redraws the section with
                    // the new text.
                    activity.viewModel.profileRequest.hitting = it
                    EditProfileActivity.updateHittingSection(activity, it)
                }
        popupView.popupInfo = popupInfo
        popupView.show()
    }

}
