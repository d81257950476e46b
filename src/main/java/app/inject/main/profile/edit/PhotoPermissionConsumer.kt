/*
 * Acts on the result of a photo permission request: when granted it opens a single-image gallery
 * with camera capture and square cropping, and PhotoSelectCallback later hands the cropped path to
 * callback.
 */
package app.inject.main.profile.edit

import app.chat.ImageLoader
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import io.reactivex.rxjava3.functions.Consumer

/**
 * callback is public so PhotoSelectCallback can invoke it with the chosen image's crop path.
 */
class PhotoPermissionConsumer(
    private val activity: EditProfileActivity,
    val callback: (String) -> Unit
) :
    Consumer<Boolean> {

    override fun accept(t: Boolean) {
        if (t) {
            // Cropping is on with a 1:1 ratio, so the path passed on is that of the cropped image.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .isCamera(true)
                .isGif(false)
                .isZoomAnim(false)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPageStrategy(true)
                .isPreviewImage(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PhotoSelectCallback(this))
        } else {
            // When permission is denied, only a short toast is shown and no picker opens.
            ToastUtils.showShort("")
        }

    }
}
