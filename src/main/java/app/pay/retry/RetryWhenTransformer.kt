/*
 * Serves as a retryWhen handler, mapping each error through RetryDelayFunction, which reads these
 * settings and advances attempts.
 */
package app.pay.retry

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RetryWhenTransformer<T, R : Any>(

    val attempts: Ref.IntRef,
    internal val maxRetries: Int,
    internal val exponential: Boolean,
    internal val delayMillis: Int
) : Function<Observable<Throwable>, Observable<*>> {

    override fun apply(attempts: Observable<Throwable>): Observable<*> {
        // Here the attempts parameter shadows the counter property; the counter is never reset, so
        // the count carries over while this instance is reused.
        return attempts.flatMap(RetryDelayFunction<T, R>(this), false, Int.MAX_VALUE)
    }
}
