package app.data.remote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Single variant: any error becomes ApiException.toApiException's result, with no success value.
 */
object SingleErrorMapperV2 : Function<Throwable, Single<Nothing>> {
    override fun apply(e: Throwable): Single<Nothing> = Single.error(ApiException.toApiException(e))
}
