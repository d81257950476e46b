/*
 * Submits the recorded voice: it stops playback, and when the view model holds a file, it uploads
 * it, extracts the upload id and requests a voice signature, reporting loading, success or error
 * through view-model consumers and disposing with the view model's scope.
 */
package app.inject.main.profile.audio

import android.view.View
import autodispose2.AutoDispose
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 提交语音按钮的点击事件监听器
 */
class AudioSubmitListener(private val activity: ProfileAudioRecActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.player.stop()
        with(activity.viewModel) {
            // Copying the property into a local lets Kotlin smart-cast it past the null check;
            // without a file the click only stops playback.
            val recordedFile = recordedFile
            if (recordedFile != null) {
                Observable.just(recordedFile)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(LoadingStateConsumer(this))
                        .flatMap(AudioUploadFunction(this, recordedFile), false, Int.MAX_VALUE)
                        .map(UploadIdExtractor)
                        .flatMap(VoiceSignFunction(this), false, Int.MAX_VALUE)
                        .to(AutoDispose.autoDisposable(this))
                        .subscribe(AudioSuccessConsumer(this), AudioErrorConsumer(this))
            }

        }
    }
}
