/*
 * Extracts the file name from an upload response; a null fileName throws, which fails the save
 * stream.
 */
package app.inject.main.profile.edit

import com.evrano.sanaig.library.network.model.UploadRespone
import io.reactivex.rxjava3.functions.Function

object UploadResultMapper : Function<UploadRespone, String> {

    override fun apply(t: UploadRespone): String {
        return t.fileName!!
    }
}
