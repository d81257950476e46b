/*
 * Builds the feed-card request for the view model's current coordinates. It maps results to Any
 * and routes errors first through ObservableErrorMapperS2, then through ErrorMapper.
 */
package app.newuser.ui

import app.data.remote.ObservableErrorMapperS2
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import com.evrano.sanaig.ui.newuser.NewUserViewModel

class UserCardListLoader(val viewModel: NewUserViewModel) : Function<Unit, ObservableSource<Any>> {
    override fun apply(param: Unit): ObservableSource<Any> {
        return viewModel.feedUseCase.banliaoApi.api
            .getFeedCard(
                viewModel.latitude!!,
                viewModel.longitude!!
            )
            .map<Any> { it }
            .onErrorResumeNext(ObservableErrorMapperS2)
            .onErrorResumeNext(ErrorMapper(this))
    }
}
