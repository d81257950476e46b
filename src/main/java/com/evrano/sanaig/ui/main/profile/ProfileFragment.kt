/*
 * Shows the signed-in user's profile and plays their voice signature. onViewCreated observes the
 * view model's user stream and load state and wires up the click handlers, and every onResume
 * reloads the profile for the session uid. bindUser fills the views from a User and, when a voice
 * source exists, points the lazy audioPlayer at it. The player's callbacks then switch the audio
 * icon between the animated playing drawable and the static one through setAudioPlaying, and
 * onPause stops playback.
 */
package com.evrano.sanaig.ui.main.profile

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.base.AbstractBaseListFragment
import com.evrano.sanaig.library.model.ImageSize
import com.evrano.sanaig.library.model.User
import com.jakewharton.rxbinding4.view.clicks
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import autodispose2.autoDispose
import com.bumptech.glide.Glide
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.analytics.AnalyticsTracker
import app.storage.UserSession
import app.inject.main.profile.BeautySettingClickListener
import app.inject.main.profile.CopyUserIdListener
import app.inject.main.profile.EditProfileConsumer
import app.inject.main.profile.EditProfileTitleListener
import app.inject.main.profile.ProfilePlayToggleListener
import app.inject.main.profile.ProfileStateObserver
import app.inject.main.profile.SettingClickListener
import app.inject.main.profile.UserObserver
import dagger.hilt.android.AndroidEntryPoint
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import unnamed.ProfileClickConsumer

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), OnPlayListener {

    private val viewModel: ProfileViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_profile2

    /**
     * Built on first access with the application context and this fragment as its listener, so the
     * play callbacks below arrive here. Reading it in onPause creates it even when no source was
     * ever set.
     */
    val audioPlayer by lazy {
        AudioPlayer(requireContext().applicationContext, null, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        viewModel.userLiveData.observe(viewLifecycleOwner, UserObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, ProfileStateObserver(this))

        requireView().findViewById<CommonTitleBar>(R.id.titleBar)
            .setListener(EditProfileTitleListener)

        // autoDispose(scopeProvider) ties these click subscriptions to the scope supplied by the
        // base fragment.
        requireView().findViewById<ImageView>(R.id.user_profile_avatar)
            .clicks()
            .autoDispose(scopeProvider)
            .subscribe(EditProfileConsumer)

        // The coin and income rows share one consumer type and are told apart by the values 0 and
        // 1.
        requireView().findViewById<TextView>(R.id.my_coin)
            .clicks()
            .autoDispose(scopeProvider)
            .subscribe(ProfileClickConsumer(0, this))

        requireView().findViewById<TextView>(R.id.my_income)
            .clicks()
            .autoDispose(scopeProvider)
            .subscribe(ProfileClickConsumer(1, this))

        requireView().findViewById<TextView>(R.id.beauty_setting)
            .setOnClickListener(BeautySettingClickListener(this))

        requireView().findViewById<TextView>(R.id.settings)
            .setOnClickListener(SettingClickListener(this))

        requireView().findViewById<TextView>(R.id.user_profile_id)
            .setOnLongClickListener(CopyUserIdListener(this))

        // The popup route opens 100 ms after view creation instead of at once. The no-argument
        // Handler posts to the main looper because onViewCreated runs on the main thread.
        if (UserSession.shouldShowRealPeoplePopup) {
            Handler().postDelayed({
                // real-person verification popup
                ARouter.getInstance().build("/app/popup/real-people").navigation()
            }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes uiState each time the user comes back to this
        // screen.
        viewModel.loadUserProfile(UserSession.uid)

        StatusBarUtils.setLightMode(requireActivity().window)
        AnalyticsTracker.instance.trackScreen(pageName, javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is checked so that stop is only issued while audio is playing.
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        }
        // endPage pairs with the trackScreen call in onResume, both keyed by the class's simple
        // name.
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onPrepared() {
    }

    /**
     * onPlaying fires again and again with progress. The flag guard means the icon is swapped and
     * its animation started only on the first tick.
     */
    override fun onPlaying(currentTime: Long) {
        if (!isPlayingAudio) {
            setAudioPlaying(true)
        }
    }

    override fun onCompletion() {
        setAudioPlaying(false)
    }

    override fun onError(s: String?) {
        setAudioPlaying(false)
    }

    override fun onInterrupt() {
        setAudioPlaying(false)
    }

    /**
     * The flag is updated before the view changes, so later onPlaying ticks see the new state.
     * Stopping replaces the drawable instead of stopping its animation.
     */
    fun setAudioPlaying(playing: Boolean) {
        isPlayingAudio = playing
        if (playing) {
            requireView().findViewById<ImageView>(R.id.profile_audio_image)
                .setImageResource(R.drawable.voice_play)
            val drawable = requireView().findViewById<ImageView>(R.id.profile_audio_image).drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        } else {
            requireView().findViewById<ImageView>(R.id.profile_audio_image)
                .setImageResource(R.drawable.ease_record_animation_default_third)
        }
    }

    /**
     * Set only through setAudioPlaying within this class and read by onPlaying.
     */
    private var isPlayingAudio = false

    private val pageName: String = "Profile"

    companion object {
        /**
         * Static, so code outside the fragment can fill the fragment's views from a User by
         * passing the fragment as that.
         */
        @JvmStatic
        fun bindUser(that: ProfileFragment, user: User) {
            // avatar
            user.getAvatarUrl(ImageSize.THUMBNAIL)?.let {
                // The avatar loads only when a thumbnail URL exists; otherwise the view keeps what
                // it showed before.
                val avatar = that.requireView().findViewById<ImageView>(R.id.user_profile_avatar)
                Glide.with(avatar).load(it).placeholder(R.drawable.user_default_photo_icon).into(avatar)
            }

            that.requireView().findViewById<TextView>(R.id.user_profile_id).text =
                "帐号：${user.accountId}"

            // user name
            that.requireView().findViewById<TextView>(R.id.user_profile_title).text = user.userName

            // age and gender
            val ageText = if (!user.getFormattedAge().isNullOrBlank()) "${user.getFormattedAge() ?: ""} · " else ""
            // Age and gender are joined with " · " only when the age is non-blank. Age "25" with
            // gender desc "X" gives "25 · X", a blank age gives just "X", and a null gender leaves
            // "25 · ".
            val genderText = "$ageText${user.gender?.desc ?: ""}"
            that.requireView().findViewById<TextView>(R.id.user_profile_gender).text = genderText

            // audio
            if (user.voiceSign?.source.isNullOrBlank()) {
                // A null voice signature or a blank source hides the whole audio group.
                that.requireView().findViewById<Group>(R.id.profile_audio).visibility = View.GONE
            } else {
                that.requireView().findViewById<TextView>(R.id.profile_audio_btn).text =
                    user.voiceSign!!.getLengthStr()
                // Setting the source here creates the lazy player whenever a voice signature
                // exists.
                that.audioPlayer.setDataSource(user.voiceSign!!.source)
                that.requireView().findViewById<TextView>(R.id.profile_audio_btn)
                    .setOnClickListener(ProfilePlayToggleListener(that))
                that.requireView().findViewById<Group>(R.id.profile_audio).visibility = View.VISIBLE
            }
        }
    }
}
