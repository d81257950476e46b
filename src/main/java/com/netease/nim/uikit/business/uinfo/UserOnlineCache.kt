package com.netease.nim.uikit.business.uinfo

import android.text.TextUtils
import app.data.remote.SceneRepository
import app.data.remote.SingleErrorMapperV2
import app.storage.UserSession
import com.netease.nim.uikit.api.NimUIKit
import app.lifecycle.q_2
import i.k.a.c
import q.a.a.b.j
import q.a.a.b.l
import q.a.a.e.d
import q.a.a.f.e.d.y_2
import q.a.a.i.b
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class UserOnlineCache {

    companion object {
        val instance = UserOnlineCache()
    }

    /**
     * maxCount caps the uids kept per request. intervalSecond is the minimum gap compared against
     * q_2.g.
     */
    private val maxCount = 200
    private val intervalSecond = 60
    private val banliaoProvider = SceneRepository()

    /**
     * Concurrent map because isOnline reads it while poll results are being written.
     */
    private val userOnlineMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
    private val intervalSubject: b<Long> = b()

    private var requestUids: List<String>? = null
    /**
     * Null means no request yet, so the first tick always sends one.
     */
    private var lastRequestTime: Date? = null

    @Suppress("UNCHECKED_CAST")
    private fun syncOnline() {
        if (requestUids != null) {
            intervalSubject.n(
                j.j(
                    0L,
                    10L,
                    TimeUnit.SECONDS
                )
            ).t { x -> x == null || x != -1L } // -1 is pushed by clearAll() to stop polling
                .h {
                    // Ticks pass this predicate only while an access token is set.
                    return@h UserSession.accessToken.isNotBlank()
                }.u(1L, TimeUnit.SECONDS).s(q.a.a.h.a.b_3)
                .i(object : d<Long, l<out Map<String, Boolean>>> {
                    override fun apply(t: Long): l<out Map<String, Boolean>> {
                            // Skip the request while the last one is still within the interval
                            lastRequestTime?.let {
                                val diff = abs(
                                    q_2.g(it, 1000)
                                )
                                // Within the interval, y_2.a is returned and no request is sent.
                                if (diff < intervalSecond) {
                                    return y_2.a as l<out Map<String, Boolean>>
                                }
                            }
                            // Local copy, because clearAll can null the var between the check and
                            // the call.
                            val uids = requestUids
                            if (uids != null) {
                                // Stamped before the call, so a failed request still counts toward
                                // the interval.
                                lastRequestTime = Date()
                                return banliaoProvider.api.getOnlineStatus(
                                    TextUtils.join(",", uids),
                                ).f(SingleErrorMapperV2).h()
                                    .p(object : d<Throwable, l<out Map<String, Boolean>>> {
                                        override fun apply(t: Throwable): l<out Map<String, Boolean>> {
                                            // A failure yields y_2.a in place of the error.
                                            return y_2.a as l<out Map<String, Boolean>>
                                        }
                                    })
                            } else {
                                return y_2.a as l<out Map<String, Boolean>>
                            }
                    }
                }, false, Int.MAX_VALUE).q(
                    { res ->
                            res.forEach { (k, v) ->
                                    userOnlineMap[k] = v
                                }
                                // Observers are told only the keys in this response.
                                NimUIKit.getOnlineStateChangeObservable()
                                    .notifyOnlineStateChange(res.keys);
                    },
                    { t -> c.e(t) },
                    q.a.a.f.b.a.c_3
                )
        }
    }

    fun buildCache(userIds: List<String>) {
        // Read before requestUids changes. Only the first call after construction or clearAll
        // starts polling; later calls just replace the list the poll reads.
        val isEmpty = requestUids == null

        if (userIds.size > maxCount) {
            // subList is a view backed by userIds.
            requestUids = userIds.subList(0, maxCount - 1)
        } else {
            requestUids = userIds
        }

        // Polling is started only once, on the first build
        if (isEmpty) {
            syncOnline()
        }
    }

    fun clearAll() {
        intervalSubject.onNext(-1)
        requestUids = null
        lastRequestTime = null
    }

    fun isOnline(userId: String): Boolean {
        // Unknown or not-yet-polled users report offline.
        return userOnlineMap[userId] ?: false
    }

}
