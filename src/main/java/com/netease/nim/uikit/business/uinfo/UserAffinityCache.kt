/*
 * Process-wide cache of affinity scores stored as strings and keyed by user id. buildCache keeps
 * at most 200 ids and returns early while a build runs or once every id is cached; otherwise it
 * calls syncOnline. syncOnline requests up to four pages of 50 ids each, in parallel on the io
 * scheduler, and merges each result into a concurrent map. Readers get "0" for unknown ids, and
 * getServerAffinity fetches and stores one score.
 */
package com.netease.nim.uikit.business.uinfo

import android.text.TextUtils
import app.data.remote.SceneRepository
import app.data.remote.SingleErrorMapperV2
import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class UserAffinityCache {
    companion object {
        /**
         * The single shared cache, created when the companion object is first used.
         */
        val instance = UserAffinityCache()
    }

    private var buildCacheCompleted = false
    private var isBuildingCache = false
    private var requestUids: List<String>? = null
    private val userAffinityMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private val banliaoProvider: SceneRepository = SceneRepository()
    /**
     * Together with maxPage this caps a build at 200 ids.
     */
    private val pageSize = 50
    private val maxPage = 4

    private fun syncOnline() {
        val userIds = requestUids ?: return
        isBuildingCache = true
        for (page in 0 until maxPage) {
            // For example, 120 ids give pages 0 to 50, 50 to 100 and 100 to 120; page 3 stops
            // because 150 is at least 120.
            if (page * pageSize >= userIds.size) {
                break
            }
            val serial = page + 1
            val end = (pageSize * serial).coerceAtMost(userIds.size)
            val ids = TextUtils.join(",", userIds.subList(page * pageSize, end))
            // Each page gets its own stream. The completion callback of any page clears
            // isBuildingCache.
            Observable.just(ids)
                .subscribeOn(Schedulers.io())
                .flatMap({
                    // Errors are mapped, then replaced by an empty stream, so a failed page adds
                    // nothing and still completes.
                    banliaoProvider.api.getUserAffinityList(it)
                        .onErrorResumeNext(SingleErrorMapperV2)
                        .toObservable()
                        .onErrorResumeNext { Observable.empty() }
                }, false, Int.MAX_VALUE)
                .subscribe({ affinityMap ->
                    for (entry in affinityMap) {
                        userAffinityMap[entry.key] = entry.value
                    }
                    // Marked complete once the map holds as many entries as requested ids.
                    if (userAffinityMap.size == userIds.size) {
                        buildCacheCompleted = true
                    }
                }, {
                    XLog.e(it)
                }, { isBuildingCache = false })
        }
    }

    fun buildCache(userIds: List<String>) {
        // With more than 200 ids, only the first 200 are kept.
        requestUids = if (userIds.size > pageSize * maxPage) userIds.subList(
            0,
            pageSize * maxPage
        ) else userIds
        // While a build is running, or once every id is cached, a call only replaces requestUids.
        if (isBuildingCache) {
            return
        }
        // requestUids was just assigned, so the non-null assertion holds.
        if (buildCacheCompleted && userAffinityMap.keys.containsAll(requestUids!!)) {
            return
        }
        syncOnline()
    }

    /**
     * Drops only the requested ids; cached scores and both flags stay.
     */
    fun clearAll() {
        requestUids = null
    }

    fun containAffinity(userId: String): Boolean {
        return userAffinityMap.containsKey(userId)
    }

    fun getAffinity(userId: String): String {
        // Unknown ids read as "0", the same as a stored zero.
        return userAffinityMap[userId] ?: "0"
    }

    /**
     * Nothing is fetched until subscribed. A null score becomes "0" and is stored in the map as it
     * passes through.
     */
    fun getServerAffinity(userId: String): Observable<String> {
        return banliaoProvider.getUserAffinity(userId)
            .toObservable()
            .map {
                return@map it.score ?: "0"
            }.doOnNext { userAffinityMap[userId] = it }
    }
}
