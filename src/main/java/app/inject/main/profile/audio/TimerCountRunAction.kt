/*
 * Function object that, like TimerCountAction, calls ProfileAudioRecViewModel.tickTimer on its
 * view model at each invocation.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel

class TimerCountRunAction(private val receiver: ProfileAudioRecViewModel) : () -> Unit {
    override fun invoke() {
        ProfileAudioRecViewModel.tickTimer(receiver as ProfileAudioRecViewModel)
    }
}
