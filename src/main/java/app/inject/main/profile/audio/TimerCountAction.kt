/*
 * Function object that calls ProfileAudioRecViewModel.tickTimer on its view model each time it is
 * invoked.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel

class TimerCountAction(private val receiver: ProfileAudioRecViewModel) : () -> Unit {
    override fun invoke() {
        ProfileAudioRecViewModel.tickTimer(receiver as ProfileAudioRecViewModel)
    }
}
