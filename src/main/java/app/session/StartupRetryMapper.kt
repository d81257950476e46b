package app.session

import o.g
import q.a.a.e.d

class StartupRetryMapper(private val session: SessionManager) : d<Any?, Any> {
    /**
     * The incoming value is ignored; each call builds a new chain from fetchStatus("STARTUP").
     */
    override fun apply(value: Any?): Any {
        val repo = session.remoteRepository
        return g.i0(repo.fetchStatus("STARTUP"), 3, 1000, true)
            .p(ErrorFallbackMapper)
    }
}
