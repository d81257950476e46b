package com.evrano.sanaig

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (its clock moving on in 20 ms steps) while the app's calls to the server
 * stand-in finish on their own threads, until [what] holds or 10 s have passed.
 */
fun waitFor(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!what() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Drags the list down as a finger would and lets go. */
fun pull(refresh: SmartRefreshLayout) {
    val t = SystemClock.uptimeMillis()
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
    for (y in 30..600 step 30) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 650, MotionEvent.ACTION_UP, 100f, 600f, 0))
}
