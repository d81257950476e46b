/*
 * Rx error handler that logs each throwable at error level through XLog.
 */
package app.inject.main.profile

import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        XLog.e(t)
    }
}
