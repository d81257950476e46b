/*
 * Records a voice clip of up to maxDuration seconds as AAC, plays it back, and passes it on to
 * listeners that retry or submit it. The activity is the callback for both the recorder and the
 * player. Recorder events write the elapsed seconds and page state into the view model, and the
 * observers registered in onCreate draw the screen from that LiveData. Every listener and observer
 * is built with the activity itself, so it can reach recorder, player and viewModel. A successful
 * take is loaded into the player, while failure or cancel resets the view model.
 */
package com.evrano.sanaig.ui.main.profile.audio

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.chat.Phrases
import app.inject.main.profile.audio.AudioPlayToggleListener
import app.inject.main.profile.audio.AudioRecCancelListener
import app.inject.main.profile.audio.AudioRecTitleListener
import app.inject.main.profile.audio.AudioRecordTouchListener
import app.inject.main.profile.audio.AudioSubmitListener
import app.inject.main.profile.audio.FunctionRunnable
import app.inject.main.profile.audio.RecordDurationObserver
import app.inject.main.profile.audio.RecordStateObserver
import app.inject.main.profile.audio.SampleTextClickListener
import app.inject.main.profile.audio.TimerCountAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel.PageInfo
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel.RecordState
import com.netease.nim.uikit.common.media.imagepicker.camera.CircleProgressView
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@Route(path = "/app/user/audio_editor")
@AndroidEntryPoint
class ProfileAudioRecActivity: Hilt_ProfileAudioRecActivity(), IAudioRecordCallback, OnPlayListener {

    companion object {
        const val INVALID_ID = 0
    }

    val viewModel: ProfileAudioRecViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_record

    private val navTitle: TextView by lazy {
        findViewById<CommonTitleBar>(R.id.titleBar).findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }
    /**
     * One limit feeds both the recorder and the progress ring, so the ring is full at the moment
     * the recorder stops at the limit.
     */
    private val maxDuration = 60

    /**
     * Lazy, so the recorder is built on first use with a live context. The activity is passed as
     * the callback, so recording events come back to the onRecord methods below.
     */
    val recorder: AudioRecorder by lazy {
        AudioRecorder(this, RecordType.AAC, maxDuration, this)
    }
    val player: AudioPlayer by lazy {
        // Built with no file, so there is nothing to play until onRecordSuccess sets a data
        // source.
        AudioPlayer(this, null, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitle.text = getString(R.string.set_self_intro)
        findViewById<TextView>(R.id.sample_content).text = Phrases.randomQuote()
        findViewById<CircleProgressView>(R.id.rec_progress).setMaxDuration(maxDuration)


        // Both observers get the activity, so the timer display and the state-driven layout react
        // to values posted by the recorder callbacks.
        viewModel.elapsedSeconds.observe(this, RecordDurationObserver(this))
        viewModel.stateLiveData.observe(this, RecordStateObserver(this))


        findViewById<CommonTitleBar>(R.id.titleBar).setListener(AudioRecTitleListener(this))

        findViewById<ImageView>(R.id.button_record).setOnTouchListener(AudioRecordTouchListener(this))
        findViewById<ImageView>(R.id.button_play_pause).setOnClickListener(AudioPlayToggleListener(this))
        findViewById<TextView>(R.id.change_sample).setOnClickListener(SampleTextClickListener(this))
        findViewById<ImageView>(R.id.rec_retry).setOnClickListener(AudioRecCancelListener(this))
        findViewById<ImageView>(R.id.rec_done).setOnClickListener(AudioSubmitListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the recorder here and stopping the player keeps the audio resources from
        // outliving the screen.
        recorder.destroyAudioRecorder()
        player.stop()
    }


    override fun onRecordReady() = Unit

    override fun onRecordStart(file: File?, type: RecordType?) {
        viewModel.apply {
            // The counter returns to 0 before the first tick is queued, so a new take counts up
            // from zero and not from the last one.
            elapsedSeconds.postValue(0)
            // Start the one-second elapsed-time ticker
            handler.postDelayed(FunctionRunnable(TimerCountAction(this)), 1000)
            stateLiveData.postValue(PageInfo(RecordState.RECORDING))
        }
    }

    override fun onRecordSuccess(file: File?, duration: Long, type: RecordType?) {
        // Only a non-null file is loaded, so the play button always targets the latest successful
        // take.
        file?.let { player.setDataSource(file.absolutePath) }
        viewModel.apply {
            recordedFile = file
            this.duration = duration
            // A null file puts the page back to INIT, so there is no completed state without
            // audio; any file gives COMPLETED.
            stateLiveData.postValue(PageInfo(if (file==null) RecordState.INIT else RecordState.COMPLETED))
            // Clearing the handler stops the tick chain, so the counter stays at the length shown
            // when recording ended.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onRecordFail() {
        // reset clears the file, the counter, the state and any pending tick, so a failed take
        // leaves nothing behind.
        viewModel.reset()
    }

    override fun onRecordCancel() {
        viewModel.reset()
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // When the recorder reports the limit, the recording is ended explicitly and given maxTime
        // as its length.
        recorder.handleEndRecord(true, maxTime)
    }



    override fun onPrepared() = Unit

    override fun onCompletion() {
        // Only a finished playback puts the play icon back; interrupt and error leave the button
        // as it is.
        findViewById<ImageView>(R.id.button_play_pause).setImageResource(
            R.drawable.ic_play)
    }

    override fun onInterrupt() = Unit

    override fun onError(p0: String?) = Unit

    override fun onPlaying(p0: Long) = Unit

}
