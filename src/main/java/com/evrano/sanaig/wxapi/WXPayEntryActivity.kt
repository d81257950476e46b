/*
 * Headless activity that receives WeChat SDK payment callbacks and turns them into event-bus
 * messages. The shared API parses each intent and calls onResp. For type 5, a failure posts a
 * client error carrying a localized message, and success posts the PayResp's extData. Responses of
 * any other type post nothing, but the activity still finishes.
 */
package com.evrano.sanaig.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.data.remote.ApiException
import com.blankj.utilcode.util.StringUtils
import timber.log.Timber

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.wxApi().handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent);
        // The new intent is passed directly here, and setIntent above keeps getIntent consistent
        // with it.
        App.wxApi().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == 5) {
            if(resp.errCode !== BaseResp.ErrCode.ERR_OK) {
                Timber.d("code:" + resp.errCode + ", msg:" + resp.errStr)
                // Subscribers to the failure channel receive a Throwable, not the SDK's error
                // code.
                LiveEventBus.get("WechatPayFailed", Throwable::class.java)
                    .post(ApiException.ClientError(StringUtils.getString(R.string.error_wechat_pay)))
            } else {
                LiveEventBus.get("WechatPaySuccess", String::class.java)
                    .post((resp as PayResp).extData)
            }
        }
        finish()
    }
}
