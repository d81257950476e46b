/*
 * Turns an uploaded file name into a profile update. It builds an UpdateProfileRequest with source
 * PROFILE, attaches a VoiceSignRquest holding that name and the view model's duration, and returns
 * the updated User from userUseCase.updateProfile.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.library.network.model.request.UpdateSource
import com.evrano.sanaig.library.network.model.request.VoiceSignRquest
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import com.evrano.sanaig.library.model.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class VoiceSignFunction(private val viewModel: ProfileAudioRecViewModel) : Function<Any, Observable<User>> {
    override fun apply(o: Any): Observable<User> {
    val fileName = o as String
    val request = UpdateProfileRequest(
        source = UpdateSource.PROFILE
    )
    // duration is read when apply runs, so the value the view model holds at that moment is the
    // one sent.
    request.voiceSign = VoiceSignRquest(fileName, viewModel.duration)
    return viewModel.userUseCase.updateProfile(request)
    }
}
