/*
 * Drives UserOnlineCache's polling with a TestScheduler installed as RxJava's computation
 * scheduler, so each simulated second is moved by hand. The test expects no report while the
 * stored session is cleared. Once someone signs in, it expects one report of at most 200 ids and
 * no second report within the next 50 seconds. The finally block removes the listener, clears the
 * cache and resets the scheduler hook for later tests.
 */
package com.netease.nim.uikit.business.uinfo

import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class UserOnlineCacheTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * Moves one second at a time, with a 5 ms pause so work on other threads, such as the HTTP
     * request, can finish between steps.
     */
    private fun passSeconds(time: TestScheduler, seconds: Int) = repeat(seconds) {
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        Thread.sleep(5)
    }

    @Test
    fun pollAsksOnlyWithATokenForAtMost200IdsAndNotAgainWithinAMinute() {
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val heard = CopyOnWriteArrayList<Set<String>>()
        val observer = OnlineStateChangeObserver { heard.add(it) }
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(observer, true)
        val cache = UserOnlineCache()
        try {
            val star = server.signIn("13800000005").user.id!!
            UserSession.kv?.clearAll()
            // 250 ids with the online user first, so it falls within the first 200.
            cache.buildCache(listOf(star) + (1..249).map { "nobody$it" })
            passSeconds(time, 30)
            assertTrue(heard.isEmpty())

            server.signIn("13900000402")
            waitFor { passSeconds(time, 1); heard.isNotEmpty() }
            assertEquals(200, heard[0].size)
            // The server counts an account online for 5 minutes after it was last seen, and
            // signing in sets that time.
            assertTrue(star in heard[0] && cache.isOnline(star))
            passSeconds(time, 50)
            assertEquals(1, heard.size)
        } finally {
            cache.clearAll()
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(observer, false)
            RxJavaPlugins.reset()
        }
    }
}
