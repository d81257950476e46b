package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel

class WeChatProductLoader(internal val viewModel: ChargePopViewModel) : q.a.a.e.d<String, Any>  {
  override fun apply(t: String): Any {
    // t goes to chargeByWeChat unchanged, and errors are posted as UI state.
    return viewModel.coinUseCase
        .chargeByWeChat(t)
        .p(WeChatProductErrorMapper(this))
  }
}
