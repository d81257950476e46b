/*
 * Starts a session by marking that a heartbeat is needed, stamping the foreground and request
 * times, drawing an interval and starting the heartbeat schedule.
 */
package app.session

import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import kotlin.random.Random

class SessionStartConsumer(private val session: SessionManager) : Consumer<Any> {
    override fun accept(it: Any) {
        session.needsHeartbeat = true
        session.lastForegroundTime = Date()
        session.lastRequestTime = Date()
        // The upper bound is exclusive, so the interval is 30 to 89 seconds.
        session.requestIntervalSeconds = Random.nextLong(30L, 90L)
        SessionManager.startHeartbeatSchedule(session)
    }
}
