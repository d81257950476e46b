/*
 * Lets a bill through only once it is settled; an unsettled bill becomes a BillCalculationError,
 * which the caller's retry step then sees.
 */
package app.av.bill

import app.data.remote.ApiException.BillCalculationError
import com.evrano.sanaig.library.model.G2Bill
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object BillMapper : Function<G2Bill, Observable<G2Bill>> {
  override fun apply(t: G2Bill): Observable<G2Bill> {
    return if (t.settled) {
      Observable.just(t)
    } else {
      Observable.error(BillCalculationError)
    }
  }
}
