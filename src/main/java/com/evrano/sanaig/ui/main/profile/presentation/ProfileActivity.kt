/*
 * Shows a user's profile reached through the "/app/user/profile" route, with userId injected from
 * the intent extras. onCreate wires the title bar, edit button, id long-press, hitting and AV-call
 * buttons to helper listeners. It observes ProfileViewModel's event and UI-state LiveData and,
 * when userId is present, shows loading and starts the profile load and an affinity query. The
 * activity is also the OnPlayListener of a lazily built AudioPlayer. toggleAudioPlayback starts or
 * stops playback, the player callbacks drive setAudioPlaying, which swaps the audio icon between
 * an animated and a still drawable, and onPause stops any playback.
 */
package com.evrano.sanaig.ui.main.profile.presentation

import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.AffinityInfo
import com.evrano.sanaig.library.model.User
import app.inject.main.profile.AffinityInfoConsumer
import app.inject.main.profile.ErrorLogConsumer
import app.inject.main.profile.presentation.AffinityObserver
import app.inject.main.profile.presentation.AvCallClickListener
import app.inject.main.profile.presentation.HittingButtonListener
import app.inject.main.profile.presentation.ProfileEditorClickListener
import app.inject.main.profile.presentation.ProfileStateObserver
import app.inject.main.profile.presentation.ProfileTitleBarListener
import app.inject.main.profile.presentation.UserIdCopyListener
import com.evrano.sanaig.ui.main.profile.ProfileViewModel
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import io.reactivex.rxjava3.schedulers.Schedulers
import mehdi.sakout.fancybuttons.FancyButton

@Route(path = "/app/user/profile")
class ProfileActivity : Hilt_ProfileActivity(), OnPlayListener {

    @JvmField
    @Autowired(name = "userId")
    var userId: String? = null
    var user: User? = null
    var affinityInfo: AffinityInfo? = null
    private var isAudioPlaying = false
    private val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * Built on first use with this activity as its listener, so the play callbacks below receive
     * its events.
     */
    val audioPlayer by lazy {
        AudioPlayer(applicationContext,
            null, this)
    }

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonTitleBar>(R.id.titleBar)
            .setListener(ProfileTitleBarListener(this))
        findViewById<TextView>(R.id.edit_btn).setOnClickListener(ProfileEditorClickListener)
        findViewById<TextView>(R.id.user_profile_id).setOnLongClickListener(
            UserIdCopyListener(
                this
            )
        )
        findViewById<FancyButton>(R.id.button_hitting).setOnClickListener(HittingButtonListener(this))
        findViewById<FancyButton>(R.id.button_av_call).setOnClickListener(AvCallClickListener(this))
        profileViewModel.eventLiveData.observe(this, AffinityObserver(this))
        profileViewModel.uiState.observe(this, ProfileStateObserver(this))
        // Without a userId nothing is loaded and no loading indicator is shown.
        userId?.let { userId ->
            showLoading()
            profileViewModel.loadUserProfile(userId)
            // The affinity query runs on an io thread and is tied to the view model's lifetime,
            // not the activity's. Its result goes to AffinityInfoConsumer and errors to
            // ErrorLogConsumer.
            profileViewModel.imUseCase.getUserAffinity(userId)
                .subscribeOn(Schedulers.io())
                .autoDispose(profileViewModel)
                .subscribe(AffinityInfoConsumer(profileViewModel), ErrorLogConsumer)
        }
    }

    override fun onPause() {
        super.onPause()
        // Reading isPlaying here creates the player if it was never used.
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        }
    }

    /**
     * Preparation changes nothing; the icon only switches once onPlaying reports progress.
     */
    override fun onPrepared() {}

    fun setAudioPlaying(playing: Boolean) {
        // isAudioPlaying records what the icon shows, so repeated onPlaying calls change the
        // drawable only on the first call.
        isAudioPlaying = playing
        if (playing) {
            findViewById<ImageView>(R.id.profile_audio_image)
                .setImageResource(R.drawable.asr_voice_animation)
            (findViewById<ImageView>(R.id.profile_audio_image)
                .drawable as? Animatable)?.start()
        } else {
            findViewById<ImageView>(R.id.profile_audio_image).setImageResource(R.drawable.profile_audio_icon)
        }
    }

    override fun onPlaying(currTime: Long) {
        // Only the first call that finds the flag false switches the icon; later ticks do nothing.
        if (!isAudioPlaying) {
            setAudioPlaying(true)
        }
    }

    override fun onError(message: String?) {
        setAudioPlaying(false)
    }

    override fun onCompletion() {
        setAudioPlaying(false)
    }

    override fun onInterrupt() {
        setAudioPlaying(false)
    }

    /**
     * This method never calls setAudioPlaying itself; the icon changes only through the player
     * callbacks.
     */
    fun toggleAudioPlayback() {
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        } else {
            audioPlayer.start(AudioManager.STREAM_MUSIC)
        }
    }
}
