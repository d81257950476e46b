package app.data.remote

import com.evrano.sanaig.library.network.model.ListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ListResponseUnwrapper : Function<ListResponse<Any>, Observable<List<Any>>> {
    /**
     * Only response.items reaches Observable.just, and the ListResponse wrapper is not passed on.
     */
    override fun apply(response: ListResponse<Any>): Observable<List<Any>> =
        Observable.just(response.items!!)
}
