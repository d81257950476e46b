/*
 * Receives the camera result from PictureSelector and starts an upload for the first item's
 * compressed path only. Further items are ignored, and an exception thrown while starting the
 * upload is logged rather than rethrown.
 */
package app.inject.main.profile.auth

import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity.Companion.uploadFile
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import timber.log.Timber

class PhotoPickCallback(private val activity: RealPeopleAuthActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(medias: MutableList<LocalMedia>) {
        medias.firstOrNull()?.let { photoPath ->
            try {
                // compressPath is filled because PhotoPickClickListener turns compression on.
                this.activity.uploadFile(photoPath.compressPath)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Cancelling the camera leaves the screen as it was.
     */
    override fun onCancel() {

    }

}
