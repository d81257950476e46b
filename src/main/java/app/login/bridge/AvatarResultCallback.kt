/*
 * Handles the picker result on the avatar screen: the first item's cropped path is shown in the
 * upload image view and saved as avatarUrl, which AvatarPresentPredicate and AvatarPathSelector
 * then read, and the action button is enabled. Cancelling changes nothing.
 */
package app.login.bridge

import android.widget.Button
import android.widget.ImageView
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.UploadAvatarFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import timber.log.Timber
import util.loadImage

/**
 * Shows the picked avatar, stores its path and enables the action button.
 */
class AvatarResultCallback(
    private val fragment: UploadAvatarFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {}
    override fun onResult(result: MutableList<LocalMedia>) {
        // Only the first picked item is used; an empty list leaves the fragment untouched.
        val media = result.firstOrNull()
        if (media != null) {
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
                // Reached only when the earlier logging and image load did not throw, so a failure
                // there leaves avatarUrl and the button unchanged.
                fragment.avatarUrl = media.cutPath
                val actionBtn = fragment.requireView().findViewById<Button>(R.id.button_action)
                actionBtn.isEnabled = true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
