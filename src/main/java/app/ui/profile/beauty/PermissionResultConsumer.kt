/*
 * Reacts to a permission request result for the beauty settings screen. When granted, it applies a
 * local video config and turns on local video. It installs LocalVideoCallback so captured frames
 * pass through the beauty renderer, binds the local view as the canvas and starts the preview.
 * When refused, it shows a toast, schedules the app settings page to open after 500 ms and closes
 * the screen.
 */
package app.ui.profile.beauty

import android.os.Handler
import android.os.Looper
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.faceunity.BeautySettingActivity
import com.blankj.utilcode.util.ToastUtils
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoView
import io.reactivex.rxjava3.functions.Consumer

class PermissionResultConsumer<T : Any>(private val activity: BeautySettingActivity) : Consumer<T> {
    override fun accept(allGranted: T) {
        // The emitted value must be a Boolean, or this cast throws.
        if (allGranted as Boolean) {
            val videoConfig = NERtcVideoConfig()
            // 配置视频资源
            videoConfig.videoProfile = 3
            videoConfig.videoCropMode = 0
            NERtcEx.getInstance().setLocalVideoConfig(videoConfig)
            // 本地视频开启预览模式
            NERtcEx.getInstance().enableLocalVideo(true)
            // UI 与本地视频采集回调传递信息
            NERtcEx.getInstance().setVideoCallback(LocalVideoCallback(activity), false)
            activity.findViewById<NERtcVideoView>(R.id.vv_local_user).apply {
                setZOrderMediaOverlay(true)
                setScalingType(2)
                NERtcEx.getInstance().setupLocalVideoCanvas(this)
            }
            NERtcEx.getInstance().startVideoPreview()
        } else {
            ToastUtils.showShort("没有权限无法进行美颜参数设置")
            // The settings page opens from the main looper after the delay, while the activity
            // finishes at once.
            Handler(Looper.getMainLooper()).postDelayed(SdkCleanupTask, 500)
            activity.finish()
        }
    }
}
