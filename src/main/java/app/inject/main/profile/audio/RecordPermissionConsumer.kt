/*
 * Receives the combined permission result: when granted it starts recording, otherwise it toasts
 * that recording is impossible without permission and opens the app's system settings page.
 */
package app.inject.main.profile.audio

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils
import io.reactivex.rxjava3.functions.Consumer

class RecordPermissionConsumer(private val activity: ProfileAudioRecActivity) : Consumer<Boolean> {

    override fun accept(has: Boolean) {
        if (has) {
            activity.recorder.startRecord()
        } else {
            ToastUtils.showShort("没有权限，无法录制语音")
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
