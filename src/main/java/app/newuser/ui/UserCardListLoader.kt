package app.newuser.ui

import app.data.remote.SingleErrorHandler
import com.evrano.sanaig.ui.newuser.NewUserViewModel

class UserCardListLoader(val viewModel: NewUserViewModel) : q.a.a.e.d<Any?, Any?> {
    override fun apply(param: Any?): Any? {
        // The !! assertions throw unless latitude and longitude are set, which
        // ViewModelReadyPredicate checks.
        return viewModel.feedUseCase.banliaoApi.api
            .getFeedCard(
                viewModel.latitude!!,
                viewModel.longitude!!
            )
            .p(SingleErrorHandler)
            .p(ErrorMapper(this))
    }
}
