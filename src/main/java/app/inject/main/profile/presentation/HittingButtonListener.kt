package app.inject.main.profile.presentation

import android.view.View
import app.analytics.AnalyticsTracker
import app.charge.util.ChargeNavigator
import app.chat.signal.HittingMessageUtil
import app.session.HitLogger
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.blankj.utilcode.util.ToastUtils
import mehdi.sakout.fancybuttons.FancyButton

internal class HittingButtonListener(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens unless a user with an imId is loaded.
        activity.user?.let { tappedUser ->
            tappedUser.imId?.let { im_id ->
                val user_id: CharSequence? = activity.user?.id
                // "the_source" is always sent; "user_id" is added only when non-empty.
                val analytics: MutableMap<String, Any> = mutableMapOf<String, Any>("the_source" to "profile").apply {
                    if (!user_id.isNullOrEmpty()) {
                        put("user_id", user_id)
                    }
                }

                // Both callbacks share the analytics map and add "the_result" before tracking.
                HittingMessageUtil.sendHittingMessage(
                    im_id = im_id,
                    success = {
                        analytics["the_result"] = "success"
                        AnalyticsTracker.trackEvent("send_hitting", analytics)
                        activity.findViewById<FancyButton>(R.id.button_hitting).setIconResource(R.drawable.ic_strick_done)
                        // Mark this IM account as already hit
                        val hitLogger = HitLogger.instance
                        if (!im_id.isBlank()) {
                            // Blank IM ids are never recorded as hit.
                            hitLogger.hitUsers[im_id] = true
                        }
                        ToastUtils.d(R.string.success_hit)
                    },
                    fail = { errorCode ->
                        analytics["the_result"] = "fail"
                        AnalyticsTracker.trackEvent("send_hitting", analytics)
                        when (errorCode) {
                            // Each listed code gets its own reaction; any other code shows the
                            // generic failure toast.
                            20002 -> ChargeNavigator.openCharge("1", im_id)
                            20004 -> ToastUtils.d(R.string.on_blacklist)
                            20006 -> ToastUtils.d(R.string.user_not_exist)
                            else -> ToastUtils.d(R.string.failed_hit)
                        }
                    }
                )

                // The check runs on every send attempt, whatever its result.
                if (UserSession.needsRealPeopleVerification) {
                    ARouter.getInstance().build("/app/popup/real-people").navigation()
                }
            }
        }
    }
}
