/*
 * Starts payments and turns their outcomes into LiveEventBus events. A WeChat request goes
 * straight to the WeChat API, or posts WechatPayFailed with an error when the app is missing.
 * Alipay results arrive later as what = 1 messages on the main-thread handler, which posts
 * AliPaySuccess with the trade number or AliPayFailed with an error.
 */
package app.chat

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.data.remote.ApiException
import com.evrano.sanaig.R
import com.evrano.sanaig.app.App
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.blankj.utilcode.util.StringUtils

object PayManager {

    fun payByWeChat(response: WeChatPayResponse) {
        if (App.wxApi().isWXAppInstalled) {
            val request = PayReq()
            request.appId = "YOUR_WECHAT_APP_ID"
            request.partnerId = response.partnerId
            request.prepayId = response.prepayId
            request.timeStamp = response.timeStamp
            request.packageValue = response.packageStr
            request.nonceStr = response.nonceStr
            request.sign = response.sign
            // extData carries the order id along with the request.
            request.extData = response.orderId
            App.wxApi().sendReq(request)
        } else {
            // No request is sent in this branch, so listeners learn of the failure only through
            // the bus event.
            val throwable: Throwable = ApiException.ClientError(StringUtils.getString(R.string.error_wechat_noinstall))
            LiveEventBus.get("WechatPayFailed", Throwable::class.java).post(throwable)
        }
    }

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val r = PayResult(msg.obj as Map<String, String>)
                val resultInfo = r.result ?: ""
                // A missing result map or status falls back to an empty string, which takes the
                // failure branch.
                val status = r.resultMap?.get("resultStatus") ?: ""
                // 判断 resultStatus 为9000代表支付成功
                when (status) {
                    "9000" -> {
                        timber.log.Timber.d("alipay success, ${resultInfo}")
                        LiveEventBus.get("AliPaySuccess", String::class.java).post(r.outTradeNo)
                    }
                    else -> {
                        // 判断 resultStatus 不为9000代表支付失败
                        timber.log.Timber.d("alipay failed, $resultInfo")
                        val throwable: Throwable = ApiException.ClientError(StringUtils.getString(R.string.error_alipay_pay))
                        LiveEventBus.get("AliPayFailed", Throwable::class.java).post(throwable)
                    }
                }
            }
        }
    }
}
