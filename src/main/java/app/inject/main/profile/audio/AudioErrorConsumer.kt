/*
 * Reports a failed step to the recording screen by posting PageInfo with RecordState.FAILED; the
 * error's details are not passed on.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import io.reactivex.rxjava3.functions.Consumer

class AudioErrorConsumer(private val viewModel: ProfileAudioRecViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        // postValue lets this run off the main thread; observers receive the state on the main
        // thread.
        viewModel.stateLiveData.postValue(
            ProfileAudioRecViewModel.PageInfo(ProfileAudioRecViewModel.RecordState.FAILED)
        )
    }
}
