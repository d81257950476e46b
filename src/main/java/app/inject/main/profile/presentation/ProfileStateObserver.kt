package app.inject.main.profile.presentation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.inject.main.profile.ProfileViewState
import app.session.HitLogger
import app.storage.UserSession
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.ui.main.profile.presentation.AlbumAdapter
import com.evrano.sanaig.ui.main.profile.presentation.ItemClickNoOp
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Each value is cast to ProfileViewState, so observing any other type throws ClassCastException.
 */
class ProfileStateObserver<T>(val activity: ProfileActivity) : Observer<T> {
  override fun onChanged(o: T) {

    val o: ProfileViewState = o as ProfileViewState
    // The loading indicator is updated before the error check, so it is dismissed even when the
    // state carries an error.
    if (o.isLoading) {
      activity.showLoading()
    } else {
      activity.dismissLoading()
    }
    if (o.error != null) {
      ToastUtils.showShort((o.error as Throwable).message)
      // An error state stops here, so no user fields from the same state are rendered.
      return
    }
    if (o.user != null) {

      val user: User = o.user as User
      // The greeting, call and copy buttons act on the shown user.
      activity.user = user
      val pager: ViewPager2 = activity.findViewById<ViewPager2>(R.id.user_album_pager)
      // A null album gives both adapters an empty list rather than failing.
      pager.adapter = (AlbumAdapter(activity, user.album?.photos ?: emptyList(), false, ItemClickNoOp))

      activity.findViewById<RecyclerView>(R.id.user_album_thumbs).layoutManager = (LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
      // The thumbnail strip passes true and an AlbumPageSelector, which the pager adapter does not
      // get.
      activity.findViewById<RecyclerView>(R.id.user_album_thumbs).adapter = (AlbumAdapter(
        activity, user.album?.photos ?: emptyList(), true, AlbumPageSelector(this)))

      // With no voiceSign at all, the audio group keeps whatever visibility it already has.
      if (user.voiceSign != null) {
        if (!user.voiceSign!!.source.isBlank()) {

          activity.findViewById<Group>(R.id.profile_audio).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_audio_btn).text = user.voiceSign!!.getLengthStr()
          activity.audioPlayer.setDataSource(user.voiceSign!!.source)
          activity.findViewById<TextView>(R.id.profile_audio_btn)
            .setOnClickListener(ProfileHeaderClickListener(this))
          val kv: MMKV? = UserSession.kv
          // Auto-play defaults to true when there is no kv store or the key is absent.
          val autoPlayAudio: Boolean = kv?.getBoolean("kAutoPlayAudio", true) ?: true
          if (autoPlayAudio) {
            activity.toggleAudioPlayback()
          }
        } else {

          activity.findViewById<Group>(R.id.profile_audio).visibility = View.GONE
        }
      }
      if (user.realPeopleAuth) {

        activity.findViewById<TextView>(R.id.profile_real_people).visibility = View.VISIBLE
      } else {

        activity.findViewById<TextView>(R.id.profile_real_people).visibility = View.GONE
      }
      activity.findViewById<TextView>(R.id.profile_user_name).text = user.userName ?: ""


      // With location "A", age "20", gender desc "F" and online, this gives "A · 20 · F · 在线".
      var info = ""
      if (!user.location.isNullOrBlank()) {
        info += "${user.location} · "
      }
      if (!user.getFormattedAge().isNullOrBlank()) {
        info += "${user.getFormattedAge() ?: ""} · "
      }
      info += "${user.gender?.desc ?: ""}"
      if (user.online) {
        info += " · 在线"
      }
      activity.findViewById<TextView>(R.id.user_profile_desc).text = info
      activity.findViewById<TextView>(R.id.user_profile_id).text = "帐号：${user.accountId}"
      // Optional sections are only ever shown here; a missing value leaves the section's
      // visibility as it was.
      user.getFormattedHeight()
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_user_height_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_user_height).text = it
        }
      user.getFormattedWeight()
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_user_weight_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_user_weight).text = it
        }
      user.occupation
        ?.takeIf { it.isNotBlank() }
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_user_occupation_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_user_occupation).text = it
        }
      user.monthlySalary
        ?.takeIf { it.isNotBlank() }
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_salary_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_salary).text = it
        }
      user.education
        ?.takeIf { (it.desc != null) && it.desc!!.isNotBlank() }
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_education_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_education).text = it.desc
        }

      user.getHometownText()
        ?.takeIf { it.isNotBlank() }
        ?.also {
          activity.findViewById<LinearLayout>(R.id.profile_user_hometown_section).visibility = View.VISIBLE
          activity.findViewById<TextView>(R.id.profile_user_hometown).text = it
        }
      user.sign?.takeIf { it.isNotBlank() }?.let {
        activity.findViewById<TextView>(R.id.profile_user_sign).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.profile_user_sign_title).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.profile_user_sign).text = it
      }

      // The edit button shows only when the profile's id equals the signed-in uid.
      activity.findViewById<TextView>(R.id.edit_btn).visibility =
        if (user.id == UserSession.uid) View.VISIBLE else View.GONE

      user.imId?.also {
        activity.findViewById<FancyButton>(R.id.button_hitting).visibility = View.VISIBLE
        activity.findViewById<FancyButton>(R.id.button_av_call).visibility = View.VISIBLE
        // The full icon is used only when hitData holds true under this imId; a missing key reads
        // as false.
        if (HitLogger.hitData.optBoolean(user.imId.orEmpty())) {
          activity.findViewById<FancyButton>(R.id.button_hitting)
            .setIconResource(R.drawable.ic_liaopu_btn)
        } else {
          activity.findViewById<FancyButton>(R.id.button_hitting)
            .setIconResource(R.drawable.ic_liaopu_btn_simple)
        }
      } ?: {
        activity.findViewById<FancyButton>(R.id.button_hitting).visibility = View.GONE
        activity.findViewById<FancyButton>(R.id.button_av_call).visibility = View.GONE
      }.invoke()
    }
  }
}
