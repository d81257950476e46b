package app.av.bill

import app.data.remote.BillCalculationError
import com.evrano.sanaig.library.model.G2Bill
import q.a.a.f.e.d.w_2

object BillMapper : q.a.a.e.d<G2Bill, q.a.a.b.j<G2Bill>> {
  override fun apply(t: G2Bill): q.a.a.b.j<G2Bill> {
    // Unsettled bills fail with BillCalculationError, which the later retryWithDelay in
    // BillIdLoader can retry.
    return if (t.isSettled) {
      w_2(t)
    } else {
      q.a.a.b.j.g(BillCalculationError)
    }
  }
}
