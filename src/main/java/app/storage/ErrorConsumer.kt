package app.storage

import com.elvishew.xlog.XLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Sends every stream error to XLog.e. Nothing is rethrown.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        XLog.e(it)
    }
}
