package app.logging.core

import timber.log.Timber

/** Debug log lines. */
object LogHelper {
    @JvmStatic
    fun log(message: String) = Timber.d(message)
}
