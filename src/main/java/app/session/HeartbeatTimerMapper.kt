/*
 * Runs on each tick of the five-second schedule and posts the TIMER scene, unless the last request
 * is more recent than the current random gap.
 */
package app.session

import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import kotlin.math.abs

class HeartbeatTimerMapper(
    private val session: SessionManager,
) : Function<Long, Observable<Unit>> {
    override fun apply(t: Long): Observable<Unit> {

        session.lastRequestTime?.let {
            // Example: with a gap of 45 and a last request 30 s ago, 30 < 45, so this tick posts
            // nothing. At 50 s the time is reset and the post goes out.
            if (abs(TimeUtils.getTimeSpanByNow(it, 1000)) < session.requestIntervalSeconds) {
                return Observable.empty()
            } else {
                session.lastRequestTime = Date()
            }
        }

        return session.remoteRepository
            .postScene("TIMER")
            .onErrorResumeNext(ErrorToEmptyMapper)
    }
}
