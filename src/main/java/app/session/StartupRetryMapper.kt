package app.session

import extensions.retryWithDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StartupRetryMapper(private val session: SessionManager) : Function<Any, Observable<Unit>> {
    /**
     * The incoming value is ignored; each call builds a new chain from postScene("STARTUP").
     */
    override fun apply(value: Any): Observable<Unit> {
        val repo = session.remoteRepository
        return repo.postScene("STARTUP").retryWithDelay(3, 1000, true)
            .onErrorResumeNext(ErrorFallbackMapper)
    }
}
