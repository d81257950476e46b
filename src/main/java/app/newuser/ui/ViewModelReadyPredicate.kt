/*
 * Returns true only when the view model has both latitude and longitude, the values
 * UserCardListLoader dereferences with !!.
 */
package app.newuser.ui

import com.evrano.sanaig.ui.newuser.NewUserViewModel

class ViewModelReadyPredicate(private val viewModel: NewUserViewModel) : io.reactivex.rxjava3.functions.Predicate<Unit> {
    override fun test(t: Unit): Boolean = viewModel.latitude != null && viewModel.longitude != null
}
