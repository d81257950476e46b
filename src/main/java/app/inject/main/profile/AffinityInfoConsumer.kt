/*
 * Forwards each AffinityInfo from an Rx stream to the profile view model's event LiveData, wrapped
 * in an AffinityState.
 */
package app.inject.main.profile

import com.evrano.sanaig.library.model.AffinityInfo
import com.evrano.sanaig.ui.main.profile.ProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

class AffinityInfoConsumer(val viewModel: ProfileViewModel) : Consumer<AffinityInfo> {

    override fun accept(t: AffinityInfo) {
        viewModel.eventLiveData.run { postValue(AffinityState(t)) }
    }
}
