package app.login.bridge

import com.blankj.utilcode.util.ToastUtils
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.evrano.sanaig.ui.login.LoginHomeFragment
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.rxjava3.functions.Consumer

/**
 * Asks WeChat for an auth code; the answer comes back in WXEntryActivity. When the SDK cannot send
 * the request (no WeChat app), the login error is shown.
 */
class WechatLoginClickConsumer(
    private val fragment: LoginHomeFragment
) : Consumer<Unit> {
    override fun accept(click: Unit) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        if (!App.wxApi().sendReq(req)) {
            ToastUtils.showShort(R.string.wxlogin_error)
        }
    }
}
