/*
 * Receives the picker's result and passes the first item's crop path to the parent's callback; a
 * cancel or an empty result list does nothing.
 */
package app.inject.main.profile.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PhotoSelectCallback(private val parent: PhotoPermissionConsumer) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    override fun onResult(result: MutableList<LocalMedia>) {

        val img = result.firstOrNull()
        img?.let {
            // Any exception from logging or from the callback is logged here instead of escaping
            // into the picker.
            try {
                timber.log.Timber.d(it.cutPath)
                timber.log.Timber.d(it.path)
                timber.log.Timber.d(it.androidQToPath)
                parent.callback.invoke(it.cutPath)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }
}
