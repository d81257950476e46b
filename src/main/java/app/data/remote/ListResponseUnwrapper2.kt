/*
 * Flattens a ListResponse into an Observable that emits each element of its list in order, then
 * completes.
 */
package app.data.remote

import com.evrano.sanaig.library.network.model.ListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ListResponseUnwrapper2 : Function<ListResponse<Any>, Observable<Any>> {

    override fun apply(o: ListResponse<Any>): Observable<Any> {
        return Observable.fromIterable(o.list)
    }
}
