/*
 * Runs each captured local frame through the activity's beauty renderer, initializing the renderer
 * on the first frame that finds it uninitialized. The rendered texture id replaces the frame's
 * texture, and OES frames are relabeled as RGB while other formats are kept.
 */
package app.ui.profile.beauty

import com.evrano.sanaig.ui.main.profile.faceunity.BeautySettingActivity
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame

class LocalVideoCallback(private val activity: BeautySettingActivity) : NERtcVideoCallback {
    override fun onVideoCallback(frame: NERtcVideoFrame): Boolean {
        // 采集到数据后先对数据进行处理。
        if (!activity.mFURenderer.isInitialized) {
            activity.mFURenderer.initialize()
        }
        val textureId: Int = activity.mFURenderer.renderFrame(
            frame.textureId,
            frame.width,
            frame.height
        )
        if (frame.format == NERtcVideoFrame.Format.TEXTURE_OES) {
            frame.format = NERtcVideoFrame.Format.TEXTURE_RGB
        }
        frame.textureId = textureId
        // 处理完成的数据回传给SDK进行编码传输展示等。
        return true
    }
}
