/*
 * Decides for each upstream error whether to retry after a delay or to give up, counting attempts
 * in the shared counter held by its RetryWhenTransformer.
 */
package app.pay.retry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class RetryDelayFunction<T, R : Any>(private val config: RetryWhenTransformer<T, R>) : Function<Throwable, Observable<*>> {

    override fun apply(throwable: Throwable): Observable<*> {
        config.attempts.element = config.attempts.element + 1
        // The counter is incremented before this check, so maxRetries 3 allows two retries, and
        // the third error ends the stream.
        return if (config.attempts.element < config.maxRetries) {
            if (config.exponential) {
                // The delay is 2^attempts times delayMillis: with 500 ms, the first retry waits
                // 1000 ms and the second 2000 ms.
                val millis = 2.0.pow(config.attempts.element.toDouble()).toFloat() * config.delayMillis
                Observable.timer(millis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Observable.timer(config.delayMillis.toLong(), TimeUnit.MILLISECONDS)
            }
        } else {
            Objects.requireNonNull(throwable, "throwable is null")
            Observable.error<Any>(throwable)
        }
    }
}
