package app.pay.retry

import q.a.a.b.j
import q.a.a.e.d
import q.a.a.f.b.a.g
import q.a.a.f.e.d.m
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class RetryDelayFunction<T, R : Any>(private val config: RetryWhenTransformer<T, R>) : d<Throwable, j<*>> {

    override fun apply(throwable: Throwable): j<*> {
        // The count goes up before the check. With maxRetries 3, two failures are delayed and the
        // third goes to the else branch.
        config.attempts.element = config.attempts.element + 1
        return if (config.attempts.element < config.maxRetries) {
            if (config.exponential) {
                // With delayMillis 500 and attempts starting at 0, the delays are 1000 ms, then
                // 2000 ms.
                val millis = 2.0.pow(config.attempts.element.toDouble()).toFloat() * config.delayMillis
                j.v(millis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                j.v(config.delayMillis.toLong(), TimeUnit.MILLISECONDS)
            }
        } else {
            Objects.requireNonNull(throwable, "throwable is null")
            m(g(throwable))
        }
    }
}
