package app.charge.pop

import com.evrano.sanaig.ui.charge.ChargePopViewModel

class ProductAlipayLoader(internal val viewModel: ChargePopViewModel) : q.a.a.e.d<String, Any>  {
  override fun apply(t: String): Any {
    // t goes to chargeByAlipay unchanged, and errors are posted as UI state.
    return viewModel.coinUseCase
        .chargeByAlipay(t)
        .p(ChargeProductErrorMapper(this))
  }
}
