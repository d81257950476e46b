package app.inject.main.profile.auth

import app.data.remote.SingleErrorMapperV2
import com.evrano.sanaig.library.network.model.UploadRespone
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Starts the real-person check with the uploaded photo's file name. Errors are mapped by
 * SingleErrorMapperV2 before becoming an Observable, so later steps only see mapped errors.
 */
class AuthResultFunction(private val viewModel: RealPeopleAuthViewModel) : Function<Any, Any> {
    override fun apply(o1: Any): Any {
        val it = o1 as UploadRespone
        val name = it.fileName
        return viewModel.userUseCase.remoteApi.api.getRealPeopleAuthResult(name)
            .onErrorResumeNext(SingleErrorMapperV2)
            .toObservable()
    }
}
