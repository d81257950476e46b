package app.data.remote

import com.evrano.sanaig.library.network.model.ListResponse
import q.a.a.b.j
import q.a.a.e.d

object ListResponseUnwrapper : d<ListResponse<Any>, j<List<Any>>> {
    /**
     * Only response.items reaches j.k, and the ListResponse wrapper is not passed on.
     */
    override fun apply(response: ListResponse<Any>): j<List<Any>> =
        j.k(response.items)
}
