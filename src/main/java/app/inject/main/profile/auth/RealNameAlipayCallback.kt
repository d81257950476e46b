package app.inject.main.profile.auth

import android.text.TextUtils
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity
import com.blankj.utilcode.util.ToastUtils

/**
 * Maps a verification result to the page. "9001" means waiting in Alipay and marks the page for
 * refresh. "9000" asks the server to confirm. Any other value, or a missing one, shows the failure
 * toast.
 */
class RealNameAlipayCallback(private val activity: RealNameAuthActivity) : i.d.d.a.a.c.f.a {
    override fun a(maps: Map<String, String>) {
        val resultStatus = maps["resultStatus"]
        when {
            TextUtils.equals(resultStatus, "9001") -> { // 已跳转支付宝，处于等待状态
                this.activity.needsRefresh = true
            }

            TextUtils.equals(resultStatus, "9000") -> {
               activity.viewModel.verifyRealName()
            }
            else -> {
                ToastUtils.d(R.string.profile_real_name_auth_faild)
            }
        }
    }

}
