/*
 * Handles the delete-account tap: logs an analytics event and shows loading, then calls the
 * cancel-account API. Each emitted response goes to DeleteUserConsumer, built on the same
 * repository, before the subscriber sees it.
 */
package app.setting

import android.view.View

import com.evrano.sanaig.ui.setting.LogoutActivity
import com.blankj.utilcode.util.ToastUtils

import app.analytics.AnalyticsTracker
import app.session.DeleteUserConsumer
import app.session.UserRepository

import autodispose2.AutoDispose

class DeleteAccountClickListener(
    private val activity: LogoutActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.instance.trackEvent("delete_account", null)

        activity.showLoading()

        val repository = UserRepository()
        repository.remoteApi.api.cancelAccount()
            .toObservable()
            .doOnNext(DeleteUserConsumer(repository))
            .to(AutoDispose.autoDisposable(activity.scopeProvider()))
            .subscribe(
                {
                    activity.hideLoading()
                },
                {
                    activity.hideLoading()
                    ToastUtils.showShort(it.message)
                }
            )
    }
}
