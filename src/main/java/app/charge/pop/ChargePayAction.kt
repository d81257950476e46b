/*
 * Starts a payment request for the charge item the user picked in the charge popup, and chooses
 * the channel from the wallet platform. The item id is loaded on the IO scheduler by that
 * channel's loader, and the result is handed to the channel's goto function. AutoDispose ties each
 * subscription to the view model, so the request ends when the view model does.
 */
package app.charge.pop

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.WalletPlatform
import com.evrano.sanaig.ui.charge.ChargePopupActivity
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ChargePayAction(
    private val activity: ChargePopupActivity,
) : Function2<ChargeInfo, WalletPlatform, Unit> {
    override fun invoke(chargeInfo: ChargeInfo, platform: WalletPlatform) {

        val viewModel = activity.viewModel
        // Ordinal 0 is Alipay and ordinal 1 is WeChat; any other platform starts no request.
        when (platform.ordinal) {
            /* 支付宝支付 */
            0 -> {
                viewModel.payChannel = "alipay"
                Observable.just(chargeInfo.id!!)
                    .subscribeOn(Schedulers.io())
                    .flatMap(ProductAlipayLoader(viewModel), false, Int.MAX_VALUE)
                    .to(AutoDispose.autoDisposable(viewModel))
                    .subscribe(FunctionConsumer(AlipayGotoFunction(viewModel)))
            }
            /* 微信支付 */
            1 -> {
                viewModel.payChannel = "wechat"
                Observable.just(chargeInfo.id!!)
                    .subscribeOn(Schedulers.io())
                    .flatMap(WeChatProductLoader(viewModel), false, Int.MAX_VALUE)
                    .to(AutoDispose.autoDisposable(viewModel))
                    .subscribe(FunctionConsumer(WeChatGotoFunction(viewModel)))
            }
        }
    }
}
