/*
 * Discards the current recording by stopping playback first and then resetting the view model.
 */
package app.inject.main.profile.audio

import android.view.View
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity

/**
 * 取消重新录制按钮的点击事件监听器
 */
class AudioRecCancelListener(val activity: ProfileAudioRecActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.player.stop()
        activity.viewModel.reset()
    }
}
