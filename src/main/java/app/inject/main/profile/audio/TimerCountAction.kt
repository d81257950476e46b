package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Callable reference to timerCount; receiver holds the view model passed to the constructor.
 */
class TimerCountAction(originator: ProfileAudioRecViewModel) : () -> Unit, FunctionReference(0, originator, ProfileAudioRecViewModel::class.java, "timerCount", "timerCount()V", 0) {
    override fun invoke() {
        (receiver as ProfileAudioRecViewModel).timerCount()
    }
}
