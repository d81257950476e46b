package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Never emits a value. Each Throwable becomes Single.error of ApiException.toApiException(t).
 */
object ApiErrorMapper: Function<Throwable, SingleSource<*>> {
    override fun apply(t: Throwable): SingleSource<*> {
        return Single.error<Any>(ApiException.toApiException(t))
    }
}
