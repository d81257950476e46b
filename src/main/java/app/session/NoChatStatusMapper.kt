package app.session

import q.a.a.e.d

class NoChatStatusMapper(private val session: SessionManager) : d<Any?, Any> {
    /**
     * The input is ignored; every call starts a new chain from fetchStatus("NO_CHAT").
     */
    override fun apply(value: Any?): Any {
        return session.remoteRepository.fetchStatus("NO_CHAT")
            .p(ErrorDismissMapper)
    }
}
