/*
 * Fetches the favored-user list on the io scheduler and reports progress as FavContactViewState
 * values: first a loading state, then either an error state or the user list.
 */
package com.evrano.sanaig.ui.main.message

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.domain.UserUseCase
import app.core.shared.ui.main.message.FavContactViewState
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class FavContactViewModel @ViewModelInject constructor(
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    val viewState = MutableLiveData<FavContactViewState>()

    fun loadFavUsers() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // postValue is used because this runs on an io thread.
                viewState.postValue(FavContactViewState(isLoading = true))
            }
            .flatMap {
                userUseCase.getFavUserList()
                    .onErrorResumeNext { error ->
                        viewState.postValue(FavContactViewState(isLoading = false, error = error))
                        // After the error state is posted, the request is replaced by a stream
                        // that never emits, so the subscriber below runs only on success.
                        Observable.never()
                    }
            }
            .map { it.users ?: listOf() }
            .autoDispose(this)
            .subscribe {
                viewState.postValue(FavContactViewState(isLoading = false, users = it))
            }
    }
}
