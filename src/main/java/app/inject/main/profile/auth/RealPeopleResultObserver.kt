/*
 * Applies each real-person check state. Loading is dismissed first; a success without error
 * finishes the activity with RESULT_OK, while an error and a plain failure both show the same
 * toast.
 */
package app.inject.main.profile.auth

import android.app.Activity
import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel
import com.blankj.utilcode.util.ToastUtils

class RealPeopleResultObserver(private val activity: RealPeopleAuthActivity) : Observer<RealPeopleAuthViewModel.RealPeopleAuthViewState> {
    override fun onChanged(vs: RealPeopleAuthViewModel.RealPeopleAuthViewState) {
        this.activity.dismissLoading()
        // error is checked before isSuccess, so a state with both set shows the failure toast.
        if (null != vs.error) {
            ToastUtils.showShort("真人认证失败")
        } else if (vs.isSuccess) {
            this.activity.setResult(Activity.RESULT_OK)
            this.activity.finish()
        } else {
            ToastUtils.showShort("真人认证失败")
        }
    }
}
