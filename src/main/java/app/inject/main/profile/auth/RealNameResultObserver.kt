/*
 * Applies each RealNameViewState posted for the real-name screen. Loading is dismissed first. Then
 * an error shows its message, an authInfo starts the verification SDK, and otherwise isSuccess
 * either finishes the activity with RESULT_OK or shows a failure toast. The SDK's answer arrives
 * in RealNameAlipayCallback.
 */
package app.inject.main.profile.auth

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity
import com.blankj.utilcode.util.ToastUtils
import com.alipay.mobile.android.verify.sdk.ServiceFactory

class RealNameResultObserver(private val activity: RealNameAuthActivity) : Observer<RealNameViewState> {
    override fun onChanged(state: RealNameViewState) {
        activity.dismissLoading()
        val error = state.error
        // error is checked before authInfo, so a state carrying both is treated as an error.
        if (null != error) {
            ToastUtils.showShort(error.message)
        } else {
            val authInfo = state.authInfo
            if (null != authInfo) {
                val activity = this.activity
                val data = JSONObject()
                // The certify URL and certifyId both come from the submit response stored by
                // AuthResultConsumer.
                data["url"] = authInfo.certifyUrl
                data["certifyId"] = authInfo.certifyId
                val result = activity.resultType
                // bizCode is the activity's resultType, the same value sent in the submit request.
                data["bizCode"] = result
                // The verification SDK opens Alipay or its own face check and answers the callback.
                ServiceFactory.build().startService(activity, data, RealNameAlipayCallback(activity))
            } else {
                if (state.isSuccess) {
                    this.activity.setResult(Activity.RESULT_OK)
                    this.activity.finish()
                } else {
                    ToastUtils.showShort(R.string.profile_real_name_auth_faild)
                }
            }
        }
    }
}
