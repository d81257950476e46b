package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.nertc.model.ProfileManager

class LoginCallback : RequestCallback<Any?> {
    override fun onSuccess(it: Any?) {
        // A null or non-LoginInfo result throws at this cast before the account is stored.
        it as LoginInfo
        b0.a.a.d("login success")
        // The account from this login becomes the imAccId held by ProfileManager.
        ProfileManager.getInstance().imAccId = it.getAccount()
    }

    override fun onFailed(errcode: Int) {
        b0.a.a.b("chat login failed! errcode = $errcode")
    }

    override fun onException(throwable: Throwable) {
        b0.a.a.b("login exception: %s", throwable.toString())
    }
}
