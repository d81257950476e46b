/*
 * Reacts to the verification SDK's result map by branching on its resultStatus value, sent from
 * RealNameResultObserver when the SDK is started.
 */
package app.inject.main.profile.auth

import android.text.TextUtils
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity
import com.blankj.utilcode.util.ToastUtils
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback

class RealNameAlipayCallback(private val activity: RealNameAuthActivity) : ICallback {
    override fun onResponse(maps: Map<String, String>) {
        // A missing key gives null; TextUtils.equals accepts null, so that case reaches the
        // failure toast.
        val resultStatus = maps["resultStatus"]
        when {
            TextUtils.equals(resultStatus, "9001") -> { // 已跳转支付宝，处于等待状态
                this.activity.needsRefresh = true
            }

            // This status asks the view model to verify the real name; the outcome comes back
            // through the view model.
            TextUtils.equals(resultStatus, "9000") -> {
               activity.viewModel.verifyRealName()
            }
            else -> {
                // Every status other than the two above, including none, ends here.
                ToastUtils.showShort(R.string.profile_real_name_auth_faild)
            }
        }
    }

}
