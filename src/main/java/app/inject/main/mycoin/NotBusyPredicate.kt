/*
 * Lets a Unit trigger pass only while the view model's isLoading is false, the flag
 * MarkBusyConsumer sets.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class NotBusyPredicate(val viewModel: MyCoinViewModel) : io.reactivex.rxjava3.functions.Predicate<Unit> {
    override fun test(t: Unit): Boolean {
        return !viewModel.isLoading
    }
}
