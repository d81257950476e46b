package app.setting

import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.uinfo.UserOnlineCache

import io.reactivex.rxjava3.functions.Consumer

import app.analytics.AnalyticsTracker
import app.data.remote.ApiClientHolder
import app.storage.UserSession

object LogoutConsumer : Consumer<Unit> {

    override fun accept(empty: Unit) {
        // Tracking runs first, before any session data is cleared.
        AnalyticsTracker.instance.trackEvent("logout", null)

        // Reads the shared API instance before the session is cleared
        ApiClientHolder.api
        // The session's cached user and locations go too, so this process reads no one.
        UserSession.userInfo = null
        UserSession.location = null
        UserSession.homeTownLocation = null
        // If kv is null, the stored values are not cleared, but the remaining steps still run.
        UserSession.kv?.clearAll()
        NimUIKit.logout()
        UserOnlineCache.instance.clearAll()
        // The event is posted last, so subscribers see an already cleared session.
        LiveEventBus.get<Any>("LogoutEvent").post("")
    }
}
