package app.inject.main.profile.presentation

import android.view.View
import app.analytics.AnalyticsTracker
import app.storage.RemoteConfigStore
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.netease.yunxin.nertc.model.UserModel
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity
import i.k.a.c

internal class AvCallClickListener(private val activity: ProfileActivity) : View.OnClickListener {

    /**
     * Position 0 starts a video call and 1 an audio call, matching the order of the list below;
     * other positions are ignored.
     */
    private class AvCallOptionListener(
        private val model: UserModel,
        private val listener: AvCallClickListener
    ) : OnSelectListener {
        override fun onSelect(position: Int, text: String?) {
            when (position) {
                0 -> {
                    NERTCVideoCallActivity.startCallOther(listener.activity, model)
                }
                1 -> {
                    NERTCVideoCallActivity.startAudioCallOther(listener.activity, model)
                }
            }
        }
    }

    override fun onClick(v: View) {
        /**
         * 用户统计，分析
         */
        val user_id = activity.user?.id
        // The click is tracked before the affinity check, so every tap is counted.
        val analytics: MutableMap<String, Any> = mutableMapOf("the_source" to "profile")
        if (!user_id.isNullOrEmpty()) {
            analytics["user_id"] = user_id
        }
        AnalyticsTracker.trackEvent("av_click_button", analytics)
        val affinityInfo = activity.affinityInfo
        // Missing affinity info shows the same tip as a low score, but logs no av_call_fail.
        if (affinityInfo == null) {
            ToastUtils.f(
                String.format(
                    activity.getString(R.string.no_enough_affinity_tip),
                    RemoteConfigStore.minAffinity
                )
            )
            return
        }
        // Any exception in this block is passed to c.e, and the click does nothing further.
        try {
            val score = affinityInfo.score.toDouble()
            // The threshold is inclusive: with a minimum of 10, a score of 10 may call.
            if (score >= RemoteConfigStore.minAffinity) {
                val model = UserModel()
                // Uses the first image's source as the avatar; null when there are no images.
                model.avatar = activity.user?.avatar?.images?.getOrNull(0)?.source
                model.imAccid = activity.user?.imId
                model.nickname = activity.user?.userName
                val builder = XPopup.Builder(activity)
                builder
                    .asBottomList(
                        "",
                        arrayOf(
                            activity.getString(R.string.video_call),
                            activity.getString(R.string.audio_call)
                        ), null, -1, AvCallOptionListener(model, this)
                    )
                    .show()
            } else {
                // Only a score below the minimum logs av_call_fail with reason "affinity".
                AnalyticsTracker.trackEvent("av_call_fail", mutableMapOf("reason" to "affinity"))
                ToastUtils.f(
                    String.format(
                        activity.getString(R.string.no_enough_affinity_tip),
                        RemoteConfigStore.minAffinity
                    )
                )
            }
        } catch (e: Throwable) {
            c.e(e)
        }
    }
}
