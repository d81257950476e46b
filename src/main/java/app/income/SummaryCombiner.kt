/*
 * Zip combiner that keeps both results as a Pair, with the income summary first and the auth
 * summary second, as IncomeHomeStateMapper reads them.
 */
package app.income

import com.evrano.sanaig.library.model.AuthSummary
import com.evrano.sanaig.library.model.InComeSummary
import io.reactivex.rxjava3.functions.BiFunction

object SummaryCombiner : BiFunction<InComeSummary, AuthSummary,
    Pair<InComeSummary, AuthSummary>> {
  override fun apply(t1: InComeSummary, t2: AuthSummary): Pair<InComeSummary, AuthSummary> {
    return Pair(t1, t2)
  }
}
