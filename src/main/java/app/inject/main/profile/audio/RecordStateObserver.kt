/*
 * Renders the recording screen for each PageInfo by switching on its state's ordinal, toggling
 * widget visibility, the progress ring and the hint text, and in the last state returning the
 * voice signature as the activity result.
 */
package app.inject.main.profile.audio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel.PageInfo
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.common.media.imagepicker.camera.CircleProgressView
import com.elvishew.xlog.XLog

class RecordStateObserver(private val activity: ProfileAudioRecActivity) : Observer<PageInfo> {

    override fun onChanged(pageInfo: PageInfo?) {
        XLog.d(pageInfo)
        // Branches follow the declaration order of the record states
        when (pageInfo!!.state.ordinal) {
            // Idle layout: progress cleared, record button and long-press hint shown, and the play
            // button made INVISIBLE rather than GONE so it keeps its layout space.
            0 -> {
                activity.findViewById<CircleProgressView>(R.id.rec_progress).reset()
                activity.findViewById<Group>(R.id.rec_done_group).visibility = View.GONE
                activity.findViewById<TextView>(R.id.rec_text).apply {
                    visibility = View.VISIBLE
                    setText(R.string.audio_recording_long_press)
                }
                activity.findViewById<ImageView>(R.id.button_record).visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.button_play_pause).visibility = View.INVISIBLE
                activity.findViewById<Group>(R.id.rec_recording_group).visibility = View.GONE
            }
            // Recording: starts the progress ring and shows the recording group, leaving the
            // button visibility as the previous state set it.
            1 -> {
                activity.findViewById<TextView>(R.id.rec_text).run {
                    visibility = View.VISIBLE
                    setText(R.string.audio_recording_release)
                }
                activity.findViewById<CircleProgressView>(R.id.rec_progress).setIsStart(true)
                activity.findViewById<Group>(R.id.rec_recording_group).visibility = View.VISIBLE
            }
            // Failure only dismisses the loading dialog and toasts that saving the recording
            // failed; widget visibility stays as it was.
            2 -> {
                activity.dismissLoading()
                ToastUtils.showShort("录音保存失败")
            }
            // Done: swaps the record button for the play button, shows the done group, hides the
            // recording group and clears the progress ring.
            3 -> {
                activity.findViewById<TextView>(R.id.rec_text).setText(R.string.audio_recording_done)
                activity.findViewById<ImageView>(R.id.button_record).visibility = View.INVISIBLE
                activity.findViewById<ImageView>(R.id.button_play_pause).visibility = View.VISIBLE
                activity.findViewById<Group>(R.id.rec_done_group).visibility = View.VISIBLE
                activity.findViewById<Group>(R.id.rec_recording_group).visibility = View.GONE
                activity.findViewById<CircleProgressView>(R.id.rec_progress).reset()
            }
            4 -> activity.showLoading()
            // The extra is returned under the key VoiceSign with RESULT_OK, and it must be set
            // before finish so the caller receives it.
            5 -> {
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("VoiceSign", pageInfo.extra)
                })
                activity.finish()
            }
        }
    }
}
