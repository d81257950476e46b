package app.charge.pop

import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.WalletPlatform
import com.evrano.sanaig.ui.charge.ChargePopupActivity

class ChargePayAction(
    private val activity: ChargePopupActivity,
) : Function2<ChargeInfo, WalletPlatform, Unit> {
    /**
     * Routes each payment by the WalletPlatform ordinal. Reordering that enum would swap the
     * channels, and any ordinal other than 0 or 1 does nothing.
     */
    override fun invoke(chargeInfo: ChargeInfo, platform: WalletPlatform) {

        val viewModel = activity.viewModel
        when (platform.ordinal) {
            /* 支付宝支付 */
            0 -> {
                // payChannel is set before the order request, so it already holds this channel
                // when the response is handled.
                viewModel.payChannel = "alipay"
                q.a.a.b.j.k(chargeInfo.id)
                    .s(q.a.a.h.a.b_3)
                    .i(ProductAlipayLoader(viewModel), false, Int.MAX_VALUE)
                    .w(o.g.w(viewModel))
                    .c(FunctionConsumer(AlipayGotoFunction(viewModel)))
            }
            /* 微信支付 */
            1 -> {
                // Same chain as the Alipay branch, but it uses the WeChat loader and handler.
                viewModel.payChannel = "wechat"
                q.a.a.b.j.k(chargeInfo.id)
                    .s(q.a.a.h.a.b_3)
                    .i(WeChatProductLoader(viewModel), false, Int.MAX_VALUE)
                    .w(o.g.w(viewModel))
                    .c(FunctionConsumer(WeChatGotoFunction(viewModel)))
            }
        }
    }
}
