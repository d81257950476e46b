/*
 * Logs each received value as an error after casting it to Throwable; any other type throws.
 */
package app.di.component

import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.functions.Consumer

object UncaughtExceptionConsumer : Consumer<Any> {
    override fun accept(it: Any) {
        XLog.e("UncaughtException: accept", it as Throwable)
    }
}
