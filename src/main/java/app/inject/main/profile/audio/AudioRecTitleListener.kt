/*
 * Title bar listener for the recording screen; action code 2 closes the activity and other actions
 * are ignored.
 */
package app.inject.main.profile.audio

import android.view.View
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 录音界面顶部标题栏点击关闭事件监听器
 */
class AudioRecTitleListener(val activity: ProfileAudioRecActivity) : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(v: View?, action: Int, extra: String?) {
        when (action) {
            2 -> activity.finish()
        }
    }
}
