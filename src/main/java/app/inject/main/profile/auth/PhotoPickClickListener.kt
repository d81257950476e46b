/*
 * On click, opens the camera for an image with compression on and hands the captured result to
 * PhotoPickCallback, which starts the upload.
 */
package app.inject.main.profile.auth

import android.view.View
import app.chat.ImageLoader
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class PhotoPickClickListener(private val activity: RealPeopleAuthActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // isCompress(true) is needed because PhotoPickCallback reads compressPath.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(ImageLoader.getInstance())
            .isCameraAroundState(true)
            .isCompress(true)
            .forResult(PhotoPickCallback(activity))
    }
}
