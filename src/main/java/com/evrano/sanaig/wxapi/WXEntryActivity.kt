/*
 * Headless activity that receives WeChat SDK callbacks for login. Each incoming intent is handed
 * to the shared API, which calls onResp. Only a successful response of type 1 publishes the auth
 * code on the event bus, and every response closes the activity.
 */
package com.evrano.sanaig.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import timber.log.Timber

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.wxApi().handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent return this new delivery rather than the one
        // that started the activity.
        setIntent(intent)
        App.wxApi().handleIntent(getIntent(), this);
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == 1) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                Timber.d("code:" + resp.errCode + ", msg:" + resp.errStr)
                ToastUtils.showShort(R.string.wxlogin_error)
            } else {
                // On this branch the response is treated as a SendAuth.Resp, whose code is what
                // listeners receive.
                val sendAuthResp = resp as SendAuth.Resp
                LiveEventBus.get("WechatLoginSuccess", String::class.java).post(sendAuthResp.code)
            }
        }
        // The activity finishes whatever the type or result, so it never stays on screen.
        finish()
    }
}
