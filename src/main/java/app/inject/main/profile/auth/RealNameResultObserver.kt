package app.inject.main.profile.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity
import com.blankj.utilcode.util.ToastUtils
import java.net.URLEncoder

/**
 * Handles one view state. An error wins over authInfo, and authInfo wins over isSuccess, so only
 * one branch runs per state.
 */
class RealNameResultObserver(private val activity: RealNameAuthActivity) : Observer<RealNameViewState> {
    override fun onChanged(state: RealNameViewState) {
        activity.dismissLoading()
        val error = state.error
        if (null != error) {
            ToastUtils.f(error.message)
        } else {
            val authInfo = state.authInfo
            if (null != authInfo) {
                val activity = this.activity
                val data = JSONObject()
                data["url"] = authInfo.certifyUrl
                data["certifyId"] = authInfo.certifyId
                val result = activity.resultTypeLazy.value as String
                data["bizCode"] = result
                // The verification start below runs only while the container's flag a is false.
                // The non-Alipay branch sets it true, so repeated states do not start a second
                // flow.
                val container = i.d.d.a.a.c.d()
                val callback = RealNameAlipayCallback(activity)
                if (!container.a) {
                    var certifyUrl: String? = ""
                    var bizCode: String? = ""
                    // If reading the fields throws, the callback gets an empty map. It has no
                    // resultStatus, so the callback shows the failure toast.
                    try {
                        certifyUrl = data.getString("url")
                        bizCode = data.getString("bizCode")
                    } catch (it: Exception) {
                        i.d.d.a.a.b.e.a("ServiceImpl")
                            .a(6, it, "start container got error")
                        o.g.A("json exception")
                        callback.a(HashMap())
                    }
                    // With no certify URL, no flow starts and the callback is never called, so the
                    // page stays as it is.
                    if (!TextUtils.isEmpty(certifyUrl)) {
                        Thread.setDefaultUncaughtExceptionHandler(
                            i.d.d.a.a.c.a()
                        )
                        // This branch opens the Alipay app through a URL scheme with the certify
                        // URL encoded as a parameter. It then reports "9001" at once, because no
                        // result comes back through this callback.
                        if ("FACE_ALIPAY_SDK" == bizCode) {
                            try {
                                o.g.A("startAlipayVerify")
                                val request = Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(
                                        "alipays://platformapi/startapp?appId=20000067&pikshemo=YES&url=" +
                                            URLEncoder.encode(certifyUrl)
                                    )
                                )
                                activity.startActivity(request)
                                // "9001" makes RealNameAlipayCallback set needsRefresh instead of
                                // showing a result.
                                val response = HashMap<String, String>()
                                response["resultStatus"] = "9001"
                                response["isInWaitingState"] = "true"
                                callback.a(response)
                            } catch (it: Exception) {
                                i.d.d.a.a.b.e.a("ServiceImpl").a(6, it, "start alipay error")
                                o.g.A("startAlipayError")
                                callback.a(HashMap())
                            }
                        } else {
                            try {
                                o.g.A("startZMSDK")
                                // The flag is set before the runnable is posted, so a state
                                // arriving in between cannot start the flow twice.
                                container.a = true
                                val runnable: Runnable =
                                    i.d.d.a.a.c.e(container, activity, data, callback)
                                Handler(Looper.getMainLooper()).post(runnable)
                            } catch (it: Exception) {
                                i.d.d.a.a.b.e.a("ServiceImpl")
                                    .a(6, it, "start container got error")
                                o.g.A("exception")
                                callback.a(HashMap())
                            }
                        }
                    }
                }
            } else {
                if (state.isSuccess) {
                    // Reached only when the state has neither error nor authInfo and isSuccess is
                    // true.
                    this.activity.setResult(Activity.RESULT_OK)
                    this.activity.finish()
                } else {
                    ToastUtils.d(R.string.profile_real_name_auth_faild)
                }
            }
        }
    }
}
