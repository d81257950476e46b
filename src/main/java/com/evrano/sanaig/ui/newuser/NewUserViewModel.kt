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
import o.g
import q.a.a.f.e.d.w_2
import q.a.a.h.a

class NewUserViewModel @Inject constructor(val feedUseCase: FeedConfig) : BaseViewModel() {

    var latitude: String? = null
    var longitude: String? = null

    val viewState = MutableLiveData<NewUserViewState>()

    fun updateLocation(location: SLocation) {
        // Coordinates are stored as strings before the load starts, so that UserCardListLoader can
        // read them. Every location update starts a new load, which runs only if
        // ViewModelReadyPredicate passes.
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()

        w_2(Unit)
            .h(ViewModelReadyPredicate(this))
            .s(a.b_3)
            .i(UserCardListLoader(this), false, Int.MAX_VALUE)
            .w(g.w(this))
            .c(FeedResponseConsumer(this))
    }
}
