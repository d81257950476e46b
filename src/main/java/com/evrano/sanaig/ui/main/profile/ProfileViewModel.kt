package com.evrano.sanaig.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.storage.UserSession
import app.session.UserRepository
import app.inject.main.profile.AffinityState
import app.inject.main.profile.ProfileViewState
import com.evrano.sanaig.base.AutoDisposeViewModel
import com.evrano.sanaig.library.model.User
import com.netease.yunxin.nertc.usecase.IMUseCase
import autodispose2.autoDispose
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ProfileViewModel @Inject constructor(private val userUseCase: UserRepository) :
    AutoDisposeViewModel() {

    private val imUseCase = IMUseCase()

    /**
     * Follows the session's user stream and subscribes only while observed.
     */
    val userLiveData: LiveData<User> by lazy {
        LiveDataReactiveStreams.fromPublisher(UserSession.userInfoObservable)
    }

    val uiState: MutableLiveData<ProfileViewState> by lazy {
        MutableLiveData<ProfileViewState>()
    }

    val eventLiveData: MutableLiveData<AffinityState> by lazy {
        MutableLiveData<AffinityState>()
    }

    /**
     * Each call starts a new request and is disposed with this ViewModel. postValue is used
     * because callbacks arrive off the main thread.
     */
    fun loadUserProfile(userId: String) {
        userUseCase.getUserProfile(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // A loading state is posted first. Success or error then replaces it, with
                // isLoading false.
                uiState.postValue(ProfileViewState(isLoading = true))
            }
            .autoDispose(this)
            .subscribe({
                uiState.postValue(ProfileViewState(isLoading = false, user = it))
            }, {
                uiState.postValue(ProfileViewState(isLoading = false, error = it))
            })
    }
}
