package app.inject.main.profile.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PhotoSelectCallback(private val parent: PhotoPermissionConsumer<*>) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    override fun onResult(result: MutableList<LocalMedia>) {

        val img = result.firstOrNull()
        img?.let {
            try {
                b0.a.a.a(it.cutPath)
                b0.a.a.a(it.path)
                b0.a.a.a(it.androidQToPath)
                parent.callback.invoke(it.cutPath)
            } catch (e: Exception) {
                b0.a.a.c(e)
            }
        }
    }
}
