/*
 * Holds the last reported coordinates as strings and exposes viewState for the activity to
 * observe. Each updateLocation call stores the new coordinates and runs a one-shot chain. If
 * ViewModelReadyPredicate allows it, the chain loads the user card list off the main thread and
 * passes the result to FeedResponseConsumer.
 */
package com.evrano.sanaig.ui.newuser

import androidx.lifecycle.MutableLiveData
import app.session.FeedConfig
import app.newuser.ui.FeedResponseConsumer
import app.newuser.ui.NewUserViewState
import app.newuser.ui.UserCardListLoader
import app.newuser.ui.ViewModelReadyPredicate
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.SLocation
import javax.inject.Inject
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class NewUserViewModel @Inject constructor(val feedUseCase: FeedConfig) : BaseViewModel() {

    var latitude: String? = null
    var longitude: String? = null

    val viewState = MutableLiveData<NewUserViewState>()

    fun updateLocation(location: SLocation) {
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()

        // The coordinates are stored before subscribing, so any step given this view model sees
        // them. AutoDispose ties the chain to the view model's scope.
        Observable.just(Unit)
            .filter(ViewModelReadyPredicate(this))
            .subscribeOn(Schedulers.io())
            .flatMap(UserCardListLoader(this), false, Int.MAX_VALUE)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(FeedResponseConsumer(this))
    }
}
