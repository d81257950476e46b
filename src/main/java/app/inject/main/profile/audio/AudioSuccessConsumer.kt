/*
 * On success, casts the emitted value to User and posts PageInfo with RecordState.SUCCESS and that
 * user's voiceSign to the view model's stateLiveData.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import io.reactivex.rxjava3.functions.Consumer

class AudioSuccessConsumer(private val viewModel: ProfileAudioRecViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        val it = o as User
    viewModel.stateLiveData.postValue(
        ProfileAudioRecViewModel.PageInfo(ProfileAudioRecViewModel.RecordState.SUCCESS, it.voiceSign)
    )
    }
}
