package app.crash.report

import timber.log.Timber
import java.util.Date

/** Custom keys for crash reports; no crash-report SDK is in the build, so they go to the log. */
object CrashReporter {
    fun setLastHeartBeatTime(time: Date?) {
        Timber.i("lastHeartBeatTime %s", time)
    }

    /** A caught failure worth a report. */
    @JvmStatic
    fun report(t: Throwable) {
        Timber.e(t)
    }
}
