/*
 * Turns a local image path into an upload: the MIME type comes from the path's extension, with
 * image/jpeg when the lookup finds nothing, and the file goes through userUseCase.uploadFile.
 */
package app.inject.main.profile.auth

import android.webkit.MimeTypeMap
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel
import com.evrano.sanaig.library.network.model.UploadRespone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.File

class ImageUploadFunction(private val viewModel: RealPeopleAuthViewModel) : Function<Any, Observable<UploadRespone>> {
    override fun apply(o: Any): Observable<UploadRespone> {
        val it = o as String
        val ext = MimeTypeMap.getFileExtensionFromUrl(it)
        // For example, /a/photo.png gives png and then image/png; a path whose extension has no
        // known type is sent as image/jpeg.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "image/jpeg"
        val file = File(it)
        return viewModel.userUseCase.uploadFile(file, mime)
    }
}
