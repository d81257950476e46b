/*
 * Lets an item pass only when a heartbeat time exists, needsHeartbeat is false and the new-user
 * page is hidden. The item itself is ignored.
 */
package app.session

import app.storage.UserSession
import io.reactivex.rxjava3.functions.Predicate

class ConnectionCheckFilter(private val session: SessionManager) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return if (session.lastHeartBeatTime != null && !session.needsHeartbeat) {
            !UserSession.isShowNewUserPage
        } else false
    }
}
