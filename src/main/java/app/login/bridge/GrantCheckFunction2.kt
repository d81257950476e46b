/*
 * Reacts to a permission result for the avatar screen. A grant opens the image picker and sends
 * its result to AvatarResultCallback. Refusals are tracked through the fragment's isUploading
 * flag.
 */
package app.login.bridge

import app.chat.ImageLoader
import com.evrano.sanaig.ui.login.UploadAvatarFragment
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.blankj.utilcode.util.PermissionUtils
import com.evrano.sanaig.R

/**
 * Opens the image picker when the permission was granted; otherwise shows a
 * hint the first time and calls the utility on later refusals.
 */
class GrantCheckFunction2(
    private val receiver: UploadAvatarFragment
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        val fragment = receiver
        if (granted) {
            // Cropping is on with a 1:1 ratio, the camera entry is offered and GIFs are excluded.
            PictureSelector.create(fragment)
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
                .forResult(AvatarResultCallback(fragment))
        } else if (fragment.isUploading) {
            // Reached on the second and later refusals, because the first refusal sets
            // isUploading.
            PermissionUtils.launchAppDetailsSettings()
        } else {
            // The flag records that the hint was shown once; it is not reset here.
            fragment.isUploading = true
            ToastUtils.showShort(R.string.login_permission_denied)
        }
    }
}
