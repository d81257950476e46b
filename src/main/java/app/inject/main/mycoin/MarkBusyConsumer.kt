/*
 * Sets the view model's isLoading flag on each Unit trigger; NotBusyPredicate reads the same flag.
 */
package app.inject.main.mycoin

import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel

class MarkBusyConsumer(val viewModel: MyCoinViewModel) : io.reactivex.rxjava3.functions.Consumer<Unit> {
    override fun accept(t: Unit) {
        viewModel.isLoading = true
    }
}
