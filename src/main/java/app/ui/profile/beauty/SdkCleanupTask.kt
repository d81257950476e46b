package app.ui.profile.beauty

import app.lifecycle.l

/**
 * Shared singleton, posted with a delay when camera permission is denied.
 */
object SdkCleanupTask : Runnable {
    override fun run() {
        l.c()
    }
}
