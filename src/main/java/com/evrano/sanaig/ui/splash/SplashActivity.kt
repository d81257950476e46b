package com.evrano.sanaig.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.signal.LoginCallback
import app.session.UserRepository
import app.splash.PolicyConsentConsumer
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.auth.LoginInfo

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

    /**
     * Without a token or with the sign-up unfinished the login route opens (it picks its own
     * step); otherwise the user logs in to the IM and the main screen opens with this launch's
     * extras (the tab, a notification's message).
     */
    fun onPolicyCompleted() {
        val repository = UserRepository()
        if (UserSession.accessToken.isEmpty() || !repository.isUserInitialized()) {
            ARouter.getInstance().build("/app/login/home").navigation(this)
        } else {
            NimUIKit.login(LoginInfo(UserSession.uid, UserSession.imToken), LoginCallback())
            ARouter.getInstance().build("/app/home").with(intent.extras).navigation(this)
        }
        finish()
    }
}
