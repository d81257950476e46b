package com.evrano.sanaig.ui.main.profile.auth

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.data.remote.SingleErrorMapperV2
import app.inject.main.profile.auth.RealNameViewState
import app.session.UserRepository
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable

class RealNameAuthViewModel @ViewModelInject constructor(
    private val userUseCase: UserRepository
): BaseViewModel() {

    val resultLiveData = MutableLiveData<RealNameViewState>()
    var certifyId :String? = null

    fun verifyRealName()  {
        // With no certifyId, nothing is requested and no state is posted.
        certifyId ?: return
        // A blank id is filtered out, so the stream completes without posting any result.
        Observable.just(certifyId)
            .filter { !certifyId.isNullOrBlank() }
            .flatMap {
                // Errors are mapped by SingleErrorMapperV2 before they reach the error branch.
                userUseCase.remoteApi.api.getRealNameAuthResult(it!!)
                    .onErrorResumeNext(SingleErrorMapperV2)
                    .toObservable()
            }
            .autoDispose(this)
            .subscribe(
                {
                    // postValue lets the result be delivered from whatever thread the response
                    // arrives on.
                    resultLiveData.postValue(
                        RealNameViewState(success = it.isPassed())
                    )
                },
                {
                    resultLiveData.postValue(RealNameViewState(error = it))
                },
            )
    }


}
