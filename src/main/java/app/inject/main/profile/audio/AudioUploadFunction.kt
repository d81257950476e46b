/*
 * Maps an emitted item to an upload of the constructor's file, labelled with the MIME type for the
 * aac extension, and returns the result as an Observable of UploadRespone. The emitted value is
 * only cast to File; the file sent is the one passed to the constructor.
 */
package app.inject.main.profile.audio

import android.webkit.MimeTypeMap
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel
import com.evrano.sanaig.library.network.model.UploadRespone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.File

class AudioUploadFunction(
    private val viewModel: ProfileAudioRecViewModel,
    private val file: File
) : Function<Any, Observable<UploadRespone>> {
    override fun apply(o1: Any): Observable<UploadRespone> {
        val it = o1 as File
    // The extension is fixed, so the MIME type never depends on the file's name.
    val ext = "aac"
    // When MimeTypeMap has no entry for the extension, the fixed "audio/aac" type is sent.
    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "audio/aac"
    // The Single from uploadFile is converted to match this function's Observable return type.
    return viewModel.userUseCase.remoteApi.uploadFile(file, mime).toObservable()
    }
}
