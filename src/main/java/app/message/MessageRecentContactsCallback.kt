package app.message

import android.text.TextUtils
import app.analytics.AnalyticsTracker
import app.session.HeartbeatGateFilter
import app.session.NoChatStatusMapper
import app.session.SessionManager
import app.storage.UserSession
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.message.MessageFragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nim.uikit.business.session.custom.GiftAttachment
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Feeds the message tab: badge count, digest text for custom attachments, and opening a session on
 * click.
 */
class MessageRecentContactsCallback(private val fragment: MessageFragment) : RecentContactsCallback {
    override fun onRecentContactsLoaded() {
    }

    override fun getDigestOfTipMsg(recent: RecentContact?): String? {
        return null
    }

    override fun onUnreadCountChange(unreadCount: Int) {
        val activity = fragment.requireActivity()
        if (activity is MainActivity) {
            // Only a MainActivity host gets the count, passed with 1 to navigationController.setMessageNumber.
            activity.navigationController.setMessageNumber(1, unreadCount)
        }

        // selectedIndex holds the previous unread count, set at the end of this method. So this
        // runs only when the count falls below both 3 and its last value, for example from 4 to 2.
        if (unreadCount < 3 && unreadCount < fragment.selectedIndex) {
            val lastForegroundTime = SessionManager.INSTANCE.lastForegroundTime

            // Runs when no foreground time is recorded, or when the absolute TimeUtils.getTimeSpanByNow value in
            // seconds is at least 5.
            if (lastForegroundTime == null || abs(TimeUtils.getTimeSpanByNow(lastForegroundTime, 1000)) >= 5) {
                val delaySeconds = Random.nextLong(5L, 60L)

                // The value returned by subscribe is discarded, so nothing here can cancel the chain once
                // started.
                Observable.just(Unit)
                    .filter(HeartbeatGateFilter(SessionManager.INSTANCE))
                    .doOnNext(SessionStep(0, SessionManager.INSTANCE))
                    .delay(delaySeconds, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(NoChatStatusMapper(SessionManager.INSTANCE), false, Integer.MAX_VALUE)
                    .subscribe(SessionStep(1, SessionManager.INSTANCE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            }
        }

        fragment.selectedIndex = unreadCount
    }

    override fun getDigestOfAttachment(recentContact: RecentContact?, attachment: MsgAttachment?): String? {
        if (attachment is GiftAttachment) {
            // With a gift or hitting attachment, a null recentContact throws here.
            return if (TextUtils.equals(recentContact!!.fromAccount, NimUIKit.getAccount())) {
                "你送出了一个礼物"
            } else {
                "对方给你送了礼物"
            }
        } else if (attachment is HittingAttachment) {
            // The sender and male users see the attachment content. Everyone else gets the fixed
            // placeholder.
            return if (TextUtils.equals(recentContact!!.fromAccount, NimUIKit.getAccount()) || UserSession.gender == Gender.MALE) {
                attachment.content
            } else {
                "对方发来搭讪红包"
            }
        } else if (attachment is G2CallAttachment) {
            return "[通话消息]"
        }

        // Other attachment types return null.
        return null
    }

    override fun onItemClick(recent: RecentContact?) {
        // The safe call also covers a null recent.
        if (recent?.sessionType != null) {
            when (recent.sessionType) {
                SessionTypeEnum.P2P -> {
                    // Tracking is skipped when no user id resolves. The session still opens.
                    val userId = UserInfoHelper.getUserId(recent.contactId)

                    if (userId != null) {
                        AnalyticsTracker
                            .instance
                            .trackEvent("msg_click_item", mapOf(
                                Pair("user_id", userId)
                            ))
                    }

                    NimUIKit.startP2PSession(fragment.activity, recent.contactId)
                }
                SessionTypeEnum.Team -> NimUIKit.startTeamSession(fragment.activity, recent.contactId)
                // SUPER_TEAM only shows a toast. Session types not listed do nothing.
                SessionTypeEnum.SUPER_TEAM -> ToastHelper.showToast(fragment.activity, "超大群开发者按需实现")
            }
        }
    }
}
