package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Single variant: any error becomes ApiException.toApiException's result, with no success value.
 */
object SingleErrorMapperP0 : Function<Throwable, Single<Any>> {

    override fun apply(e: Throwable): Single<Any> {
        return Single.error(ApiException.toApiException(e))
    }
}
