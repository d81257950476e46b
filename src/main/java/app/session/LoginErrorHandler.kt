/*
 * Handles errors from the location heartbeat. On an unauthorized API error it shows the message,
 * wipes the stored session, logs out of IM, clears the online cache and posts LogoutEvent. Every
 * error then completes the stream empty.
 */
package app.session

import app.data.remote.ApiException
import app.storage.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.uinfo.UserOnlineCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object LoginErrorHandler : Function<Throwable, Observable<Unit>> {

    override fun apply(t: Throwable): Observable<Unit> {

        if (t is ApiException.UnauthorizedError) {
            ToastUtils.showShort(t.message)
            UserSession.kv?.clearAll()
            NimUIKit.logout()
            UserOnlineCache.instance.clearAll()
            // SessionManager observes this event and stops both of its schedules with -1.
            LiveEventBus.get<Any>("LogoutEvent").post("")
        }
        return Observable.empty()
    }
}
