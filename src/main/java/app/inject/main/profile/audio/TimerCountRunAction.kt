package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Same target as TimerCountAction: calls timerCount on the captured view model each time.
 */
class TimerCountRunAction(originator: ProfileAudioRecViewModel) : () -> Unit, FunctionReference(0, originator, ProfileAudioRecViewModel::class.java, "timerCount", "timerCount()V", 0) {
    override fun invoke() {
        (receiver as ProfileAudioRecViewModel).timerCount()
    }
}
