/*
 * Reacts to a permission result on the basic info screen. A grant opens the avatar picker, a first
 * denial shows a toast and sets isMaleSelected, and any later denial opens the app's system
 * settings page instead.
 */
package app.login.bridge

import app.chat.ImageLoader
import com.evrano.sanaig.ui.login.BasicInfoFragment
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.blankj.utilcode.util.PermissionUtils
import com.evrano.sanaig.R

class GrantCheckFunction(
    private val fragment: BasicInfoFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // Picks a single image from the gallery or the camera, with no GIFs, and returns on
            // one tap. The image is cropped square at 1:1 with rotate and scale enabled, and the
            // result goes to BasicInfoAvatarCallback.
            PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .isCamera(true)
                .isGif(false)
                .isZoomAnim(false) // 动画
                // 单选或多选
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true) // 单选且单击返回
                .isPageStrategy(true)
                .isPreviewImage(false)
                .isEnableCrop(true) // 裁剪
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(BasicInfoAvatarCallback(fragment))
        } else if (fragment.isMaleSelected) {
            PermissionUtils.launchAppDetailsSettings()
        } else {
            fragment.isMaleSelected = true
            ToastUtils.showShort(R.string.login_permission_denied)
        }
    }
}
