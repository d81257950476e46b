package com.evrano.sanaig.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.splash.PolicyConsentConsumer
import app.storage.UserSession
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Launcher. On first launch it shows the consent popup; Agree or Back hands the answer to
 * PolicyConsentConsumer, which calls onPolicyCompleted().
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserSession.isPolicyAgreed) {
            onPolicyCompleted()
            return
        }
        var confirmed = false
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnBackPressed = true
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.xPopupCallback = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                UserSession.isPolicyAgreed = confirmed
                PolicyConsentConsumer(this@SplashActivity).accept(confirmed)
            }
        }
        val dialog = WelcomeDialog(this) { confirmed = true }
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    fun onPolicyCompleted() {
        finish()
    }
}
