package app.session

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class NoChatStatusMapper(private val session: SessionManager) : Function<Any, Observable<Unit>> {
    /**
     * The input is ignored; every call starts a new chain from postScene("NO_CHAT").
     */
    override fun apply(value: Any): Observable<Unit> {
        return session.remoteRepository.postScene("NO_CHAT")
            .onErrorResumeNext(ErrorDismissMapper)
    }
}
