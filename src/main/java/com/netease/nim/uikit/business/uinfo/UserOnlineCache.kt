/*
 * Keeps an in-memory map of online flags per user id and refreshes it by polling a remote status
 * endpoint. buildCache sets the uid list, capped at 200, and starts polling on its first call.
 * Later calls only replace the list that the poll reads. The poll merges a 10-second ticker with a
 * subject. It drops ticks while the access token is blank, lets at most one tick through per
 * second, and sends a request only when 60 seconds have passed since the last one. Each result is
 * merged into the map and then announced, and isOnline reads the map. clearAll stops polling and
 * resets the list and timer so the next buildCache starts polling again.
 */
package com.netease.nim.uikit.business.uinfo

import android.text.TextUtils
import app.data.remote.SceneRepository
import app.data.remote.SingleErrorMapperV2
import app.storage.UserSession
import com.netease.nim.uikit.api.NimUIKit
import com.blankj.utilcode.util.TimeUtils
import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class UserOnlineCache {

    companion object {
        /**
         * One shared instance; the map, uid list and poll subscription are all held here.
         */
        val instance = UserOnlineCache()
    }

    /**
     * maxCount caps the uids kept per request. intervalSecond is the minimum gap compared against
     * TimeUtils.getTimeSpanByNow.
     */
    private val maxCount = 200
    private val intervalSecond = 60
    private val banliaoProvider = SceneRepository()

    /**
     * Written from the poll's subscriber and read by isOnline on any thread. Entries are only
     * added or overwritten, never removed, including by clearAll.
     */
    private val userOnlineMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
    private val intervalSubject: PublishSubject<Long> = PublishSubject.create()
    private var pollDisposable: Disposable? = null

    private var requestUids: List<String>? = null
    private var lastRequestTime: Date? = null

    @Suppress("UNCHECKED_CAST")
    private fun syncOnline() {
        if (requestUids != null) {
            // The interval starts at 0, so the first tick fires at once. The ticker never emits
            // -1, so only clearAll's subject push ends takeWhile. flatMap has no concurrency
            // limit, but the 60-second gate keeps requests apart.
            pollDisposable = intervalSubject.mergeWith(
                Observable.interval(
                    0L,
                    10L,
                    TimeUnit.SECONDS
                )
            ).takeWhile { x -> x != -1L } // -1 is pushed by clearAll() to stop polling
                .filter {
                    return@filter UserSession.accessToken.isNotBlank()
                }.throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .flatMap(object : Function<Long, ObservableSource<out Map<String, Boolean>>> {
                    override fun apply(t: Long): ObservableSource<out Map<String, Boolean>> {
                            // Skip the request while the last one is still within the interval
                            lastRequestTime?.let {
                                // Span from the last request to now in units of 1000 ms, that is
                                // seconds. abs removes the sign. For example, ticks at 0 and 10
                                // through 50 seconds give diffs below 60 and are skipped, and the
                                // tick at about 60 seconds sends the next request.
                                val diff = abs(
                                    TimeUtils.getTimeSpanByNow(it, 1000)
                                )
                                // Within the interval, an empty result is returned and no request is sent.
                                if (diff < intervalSecond) {
                                    return Observable.empty()
                                }
                            }
                            // Reads the field once, so the null check and the join use the same
                            // list even if buildCache or clearAll changes it meanwhile.
                            val uids = requestUids
                            if (uids != null) {
                                // Stamped before the call, so even a failing request holds off the
                                // next one for the full interval.
                                lastRequestTime = Date()
                                return banliaoProvider.api.getOnlineStatus(
                                    TextUtils.join(",", uids),
                                ).onErrorResumeNext(SingleErrorMapperV2).toObservable()
                                    .onErrorResumeNext(object : Function<Throwable, ObservableSource<out Map<String, Boolean>>> {
                                        override fun apply(t: Throwable): ObservableSource<out Map<String, Boolean>> {
                                            // A failure yields an empty result in place of the error.
                                            return Observable.empty()
                                        }
                                    })
                            } else {
                                return Observable.empty()
                            }
                    }
                }, false, Int.MAX_VALUE).subscribe(
                    { res ->
                            res.forEach { (k, v) ->
                                    userOnlineMap[k] = v
                                }
                                // Every key in the response is reported, whether or not its value
                                // changed.
                                NimUIKit.getOnlineStateChangeObservable()
                                    .notifyOnlineStateChange(res.keys);
                    },
                    { t -> XLog.e(t) },
                    Functions.EMPTY_ACTION
                )
        }
    }

    fun buildCache(userIds: List<String>) {
        // Only a null list counts as empty here. An empty list passed earlier still counts as
        // built and does not restart polling.
        val isEmpty = requestUids == null

        if (userIds.size > maxCount) {
            // For example, 250 ids keep indices 0 to 199, and the rest are never requested.
            requestUids = userIds.subList(0, maxCount)
        } else {
            requestUids = userIds
        }

        // Polling is started only once, on the first build
        if (isEmpty) {
            syncOnline()
        }
    }

    fun clearAll() {
        // Pushes the -1 sentinel so takeWhile completes the stream before the subscription is
        // disposed.
        intervalSubject.onNext(-1L)
        pollDisposable?.dispose()
        pollDisposable = null
        requestUids = null
        // Clearing the time lets the first tick after a restart send a request at once.
        lastRequestTime = null
    }

    fun isOnline(userId: String): Boolean {
        // Unknown ids, and ids not yet answered by a poll, read as offline.
        return userOnlineMap[userId] ?: false
    }

}
