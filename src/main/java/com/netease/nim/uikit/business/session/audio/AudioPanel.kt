/*
 * Shows a hold-to-record voice panel. The child layout is inflated in init, then its views are
 * looked up and wired in onFinishInflate. Touches on the record button become start and complete
 * calls on the listener, and moving the finger up switches the hint text. The owner calls
 * startRecordingAnim and stopRecordingAnim to show or hide the recording group, drive the circular
 * progress and run a one-second countdown that shows elapsed seconds.
 */
package com.netease.nim.uikit.business.session.audio

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.nim.uikit.R
import com.netease.nim.uikit.common.media.imagepicker.camera.CircleProgressView
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.elvishew.xlog.XLog

/**
 * @Description 录音面板
 */
class AudioPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    /**
     * Maximum recording length in seconds, read once from the UI kit options; it sizes both the
     * countdown and the progress circle.
     */
    private val maxRecDuration: Int = NimUIKitImpl.getOptions().audioRecordMaxTime
    private val millisecond: Long = 1000

    var listener: IAudioPanelListener? = null

    private lateinit var recordingGroup: View
    private lateinit var buttonRecord: View
    private lateinit var progress: CircleProgressView
    private lateinit var recText: TextView
    private lateinit var recDuration: TextView


    /**
     * Counts down maxRecDuration seconds in one-second ticks, and onTick turns the time left into
     * elapsed seconds. For example, with a 60-second maximum and 59500 ms left, integer division
     * gives 59, so 60 - 59 = 1 second is shown.
     */
    private val time: CountDownTimer = object : CountDownTimer(maxRecDuration * millisecond, millisecond) {
        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            recDuration.text = "${maxRecDuration}秒"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            recDuration.text = (maxRecDuration - millisUntilFinished / millisecond).toString() + "秒"
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.nim_audio_recording_layout, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bind() {
        // Returning true consumes every event, so the button keeps receiving the MOVE and UP of
        // the gesture it started. Event y is relative to the button, so y < -20 means the finger
        // is more than 20 pixels above its top edge. Releasing there completes the recording as
        // cancelled, and a CANCEL event always counts as cancelled.
        buttonRecord.setOnTouchListener { _, event ->
            XLog.d(event)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    listener?.startRecord()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.y < -20) {
                        recText.setText(R.string.recording_cancel_tip)
                    } else {
                        recText.setText(R.string.recording_cancel)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    listener?.completeRecord(event.y < -20)
                }
                MotionEvent.ACTION_CANCEL -> {
                    listener?.completeRecord(true)
                }
            }
            true
        }
    }

    private fun setupView() {
        recordingGroup = findViewById(R.id.rec_recording_group)
        buttonRecord = findViewById(R.id.button_record)
        progress = findViewById(R.id.rec_progress)
        recText = findViewById(R.id.rec_text)
        recDuration = findViewById(R.id.rec_duration)
        progress.setMaxDuration(maxRecDuration)
    }

    /**
     * setupView must run before bind, because bind uses the views that setupView assigns.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupView()
        bind()
    }

    /**
     * 开始录音动画
     */
    fun startRecordingAnim() {
        recordingGroup.visibility = View.VISIBLE
        progress.setIsStart(true)
        time.start()
    }

    /**
     * 结束录音动画
     */
    fun stopRecordingAnim() {
        recordingGroup.visibility = View.GONE
        progress.reset()
        time.cancel()
        recText.setText(R.string.record_audio)
    }

}
