/*
 * On click, shows loading and requests Alipay auth info; success goes to AuthResponseConsumer and
 * failure to BindAlipayFailureConsumer, and both post to bindResult.
 */
package app.income

import android.view.View
import app.data.remote.ObservableErrorHandlerAlt
import autodispose2.AutoDispose
import com.evrano.sanaig.ui.main.income.BindAlipayActivity

class BindAlipayClickListener(val activity: BindAlipayActivity) :
    View.OnClickListener {
  override fun onClick(v: View) {
    activity.showLoading()
    activity.viewModel.apply {
      // AutoDispose ties the subscription to the view model's scope, so it is disposed when that
      // scope ends.
      userUseCase.remoteApi.api.getAlipayAuthInfo()
          .onErrorResumeNext(ObservableErrorHandlerAlt)
          .toObservable()
          .to(AutoDispose.autoDisposable(this))
          .subscribe((AuthResponseConsumer(this)), (BindAlipayFailureConsumer(this)))
    }
  }
}
