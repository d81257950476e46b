/*
 * Passes a trigger only while isLoading is false, so a trigger during a running load is dropped,
 * not queued.
 */
package app.income

import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import io.reactivex.rxjava3.functions.Predicate

class NotLoadingPredicate(val model: InComeHomeViewModel) :
    Predicate<Unit> {
  override fun test(t: Unit): Boolean {
    return !model.isLoading
  }
}
