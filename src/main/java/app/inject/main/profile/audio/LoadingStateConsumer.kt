/*
 * Used as a doOnSubscribe hook: once the upload chain is subscribed, it posts a LOADING page
 * state, and postValue lets this happen from any thread with delivery on the main thread.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel.PageInfo
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel.RecordState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingStateConsumer(private val viewModel: ProfileAudioRecViewModel) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.stateLiveData.postValue(PageInfo(RecordState.LOADING))
    }
}
