/*
 * Releases the beauty settings activity's renderer when run, skipping the call when the renderer
 * is null.
 */
package app.ui.profile.beauty

import com.evrano.sanaig.ui.main.profile.faceunity.BeautySettingActivity

class BeautyRendererReleaser(private val activity: BeautySettingActivity) : Runnable {
    override fun run() {
        if (activity.mFURenderer != null) {
            activity.mFURenderer.release()
        }
    }
}
