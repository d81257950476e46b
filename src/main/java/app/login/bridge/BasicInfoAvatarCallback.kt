/*
 * Handles the picker result on the basic info screen: the first item's cropped path is shown in
 * the upload image view and saved as avatarUrl, which PhotoSelectedPredicate and
 * BasicInfoFieldSelector read. Unlike AvatarResultCallback, it enables no button. An empty result
 * returns at once.
 */
package app.login.bridge

import android.widget.ImageView
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.BasicInfoFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import timber.log.Timber
import util.loadImage

/**
 * Shows the picked avatar and clears the error message.
 */
class BasicInfoAvatarCallback(
    private val fragment: BasicInfoFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {}
    override fun onResult(result: MutableList<LocalMedia>) {
        val media = result.firstOrNull() ?: return
        try {
            Timber.d(media.cutPath)
            Timber.d(media.path)
            Timber.d(media.androidQToPath)
            loadImage(
                fragment.requireContext(),
                R.drawable.ic_avatar_upload,
                fragment.requireView().findViewById<ImageView>(R.id.iv_upload),
                media.cutPath
            )
            fragment.avatarUrl = media.cutPath
            // The error text is cleared only when lastGenderIndex is 1; for any other value, a
            // shown message stays.
            if (fragment.lastGenderIndex == 1) {
                fragment.requireView().findViewById<TextView>(R.id.tv_error_message).text = ""
            }
        } catch (e: Exception) {
            // An exception here is only logged; if it came before the assignment, avatarUrl keeps
            // its old value.
            Timber.e(e)
        }
    }
}
