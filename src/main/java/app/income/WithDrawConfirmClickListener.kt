/*
 * On confirm, submits an Alipay withdrawal for the fragment's current withDrawInfo and sends the
 * outcome to the view model's detail success or error consumer.
 */
package app.income

import android.view.View
import app.data.remote.ObservableErrorMapperS2
import autodispose2.AutoDispose
import com.evrano.sanaig.library.model.WalletPlatform
import com.evrano.sanaig.library.network.model.request.WithDrawRequest
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment

class WithDrawConfirmClickListener(val fragment: WithDrawDetailFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.withDrawInfo?.apply {
      // If withDrawInfo or its id is null, nothing happens, not even the loading dialog.
      id?.let { itemId ->
        fragment.showLoadingDialog()
        fragment.viewModel.apply {
          // The subscription is bound to the view model's scope through AutoDispose and is
          // disposed when that scope ends.
          coinUseCase.banliaoApi.api.withdraw(
              WithDrawRequest(itemId, WalletPlatform.ALIPAY)
          )
              .onErrorResumeNext(ObservableErrorMapperS2)
              .to(AutoDispose.autoDisposable(this))
              .subscribe(WithDrawDetailSuccessConsumer(this), WithDrawDetailErrorConsumer(this))
        }
      }
    }
  }
}
