/*
 * Handles the NIM login result. On success, it stores the account from the returned LoginInfo in
 * the NERTC ProfileManager. Failures and exceptions are only logged.
 */
package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.nertc.model.ProfileManager
import timber.log.Timber

class LoginCallback : RequestCallback<Any?> {
    override fun onSuccess(it: Any?) {
        // A result that is not a LoginInfo throws ClassCastException here.
        it as LoginInfo
        Timber.i("login success")
        ProfileManager.getInstance().imAccId = it.getAccount()
    }

    override fun onFailed(errcode: Int) {
        Timber.e("chat login failed! errcode = $errcode")
    }

    override fun onException(throwable: Throwable) {
        Timber.e("login exception: %s", throwable.toString())
    }
}
