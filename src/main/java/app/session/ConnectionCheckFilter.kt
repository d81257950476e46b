package app.session

import app.storage.UserSession
import q.a.a.e.e

class ConnectionCheckFilter(private val session: SessionManager) : e<Any?> {
    /**
     * Passes only when a heartbeat time is recorded, no heartbeat is pending, and the new-user
     * page is not shown.
     */
    override fun test(it: Any?): Boolean {
        return if (session.lastHeartBeatTime != null && !session.needsHeartbeat) {
            !UserSession.isShowNewUserPage
        } else false
    }
}
