package com.evrano.sanaig.ui.av

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.evrano.sanaig.library.model.User
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import app.analytics.AnalyticsTracker

@Route(path = "/app/av/popup/call")
class AVPopupActivity : BaseActivity() {

    @Autowired(name = "user")
    @JvmField
    var user: User? = null
    private var popupView: BasePopupView? = null

    override fun getLayoutId(): Int = R.layout.activity_av_popup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPopup()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent may carry a different user, so it replaces the current one and its extras
        // are injected again before the popup is rebuilt.
        setIntent(intent)
        ARouter.getInstance().inject(this)

        showPopup()
    }

    private fun showPopup() {
        // Only the newest popup is tracked; the previous one is dismissed and dropped first.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }

        val currentUser = user
        if (currentUser != null) {
            val userId = currentUser.id
            AnalyticsTracker.trackEvent("av_show_popup", mapOf("user_id" to userId))

            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            // Finish the activity once this popup is dismissed
            popupInfo.xPopupCallback = object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    // Only the currently tracked popup may finish the activity, so a replaced
                    // popup firing late does nothing.
                    if (popupView == view) {
                        finish()
                    }
                }
            }
            val dialog = AVPopupDialog(this, currentUser)
            dialog.popupInfo = popupInfo
            dialog.show()
            // Stored last, and the callback above compares against this field.
            popupView = dialog
        } else {
            // Without a user there is nothing to show, so the activity closes at once.
            finish()
        }
    }
}
