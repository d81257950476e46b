package extensions

import app.pay.retry.RetryWhenTransformer
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/** Resubscribes after an error, up to maxRetries - 1 times, waiting delayMillis (doubled per try if exponential). */
fun <T : Any> Observable<T>.retryWithDelay(maxRetries: Int, delayMillis: Int, exponential: Boolean): Observable<T> =
    retryWhen(RetryWhenTransformer<T, Any>(Ref.IntRef(), maxRetries, exponential, delayMillis))
