/*
 * Turns each profile photo into the identifier the save needs: a photo without an id is a local
 * file that is uploaded and replaced by its returned file name, while a photo with an id passes
 * through as-is.
 */
package app.inject.main.profile.edit

import android.webkit.MimeTypeMap
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

class AvatarUploadFunction(private val viewModel: ProfileEditViewModel) : Function<ProfileEditViewModel.PhotoImage, ObservableSource<String>> {
    override fun apply(t: ProfileEditViewModel.PhotoImage): ObservableSource<String> {
        return if (t.id == null) {
            val filePath = t.url
            val fileType = MimeTypeMap.getFileExtensionFromUrl(filePath)
            // The MIME type comes from the path's extension, e.g. a path ending in .png gives
            // image/png; a missing or unknown extension falls back to image/jpeg.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType) ?: "image/jpeg"
            val image = File(filePath)
            viewModel.userUseCase.uploadFile(image, mimeType)
                .map(UploadResultMapper)
        } else {
            Observable.just(t.id!!)
        }
    }
}
