/*
 * Opens a RewordDialog using the stored UserSession gender and a SelectHomeTabAction for the
 * dialog to invoke.
 */
package app.feed.fragment

import app.storage.UserSession
import com.evrano.sanaig.ui.main.RewordDialog
import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.lxj.xpopup.core.BasePopupView

class ShowRewordDialogAction(private val feedFragment: FeedFragment) : () -> Unit {

    override fun invoke() {
        feedFragment.requireContext()
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        // The popup is destroyed on dismissal, so each call builds and shows a new dialog.
        popupInfo.isDestroyOnDismiss = true
        val dialog: BasePopupView = RewordDialog(
            feedFragment.requireContext(),
            UserSession.gender,
            SelectHomeTabAction(feedFragment)
        )
        dialog.popupInfo = popupInfo
        dialog.show()


    }
}
