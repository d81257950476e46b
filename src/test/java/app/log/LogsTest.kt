/*
 * Checks the log pipeline: a LevelFilter in front of a LogPrinter drops an INFO message and prints
 * a WARN message under its tag, one line per source line, each behind a border prefix.
 */
package app.log

import android.util.Log
import app.filter.LevelFilter
import com.evrano.sanaig.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class LogsTest : AppTest() {
    @Test
    fun onlyWarningsArePrintedLineByLine() {
        val builder = LogPrinter.LogBuilder(LogOptions()).apply { target = LogTarget() }
        Logs.current.sinks.add(LevelFilter(LogPrinter(builder, LogOptions())))
        Logs.tagged("ScriptLoaderPlugin").log(Log.INFO, null, "script load result %s", true)
        Logs.tagged("ScriptLoaderPlugin").log(Log.WARN, null, "a\nb")
        val lines = ShadowLog.getLogsForTag("ScriptLoaderPlugin").map { it.msg }
        // Sinks are cleared before the assertion, so the printer added here is gone for later
        // tests even when the assertion fails.
        Logs.current.sinks.clear()
        assertEquals(listOf("│ a", "│ b"), lines)
    }
}
