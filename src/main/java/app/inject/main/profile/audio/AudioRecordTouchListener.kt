/*
 * Drives press-and-hold recording: a press requests audio and storage permissions and starts
 * recording through RecordPermissionConsumer, dragging switches the hint text, and lifting or a
 * cancelled gesture completes the recording.
 */
package app.inject.main.profile.audio

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 录音按钮的触摸事件监听器
 */
class AudioRecordTouchListener(val activity: ProfileAudioRecActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The permission result is observed on the main thread and disposed through the
                // activity's lifecycle scope.
                RxPermissions(activity)
                        .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                        .subscribe(RecordPermissionConsumer(activity))
            }
            MotionEvent.ACTION_UP -> {
                // Releasing above the button cancels the recording
                activity.recorder.completeRecord(event.y < -20)
            }
            MotionEvent.ACTION_MOVE -> {
                // Event y is relative to this view, so y below -20 means the finger is more than
                // 20 pixels above its top; for example y of -35 shows the cancel hint and y of 10
                // shows the release hint, matching the test used on ACTION_UP.
                if (event.y < -20) {
                    activity.findViewById<TextView>(R.id.rec_text).setText(R.string.audio_recording_cancel)
                } else {
                    activity.findViewById<TextView>(R.id.rec_text).setText(R.string.audio_recording_release)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A gesture cancelled by the system always discards the recording.
                activity.recorder.completeRecord(true)
            }
        }
        // Returning true consumes the whole gesture, so MOVE and UP events keep arriving here.
        return true
    }
}
