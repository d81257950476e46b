package app.pay.retry

import kotlin.jvm.internal.Ref
import q.a.a.b.j
import q.a.a.e.d

internal class RetryWhenTransformer<T, R : Any>(

    val attempts: Ref.IntRef,
    internal val maxRetries: Int,
    internal val exponential: Boolean,
    internal val delayMillis: Int
) : d<j<Throwable>, j<*>> {

    /**
     * Here attempts is the error stream parameter, which shadows the counter property.
     */
    override fun apply(attempts: j<Throwable>): j<*> {
        return attempts.i(RetryDelayFunction<T, R>(this), false, Int.MAX_VALUE)
    }
}
