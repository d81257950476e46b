/*
 * Passes an item only when the user stage is initialized, a heartbeat is wanted and the app is not
 * in the background.
 */
package app.session

import io.reactivex.rxjava3.functions.Predicate

class HeartbeatGateFilter(
    private val session: SessionManager,
) : Predicate<Unit> {
    override fun test(t: Unit): Boolean {
        return session.userRepository.isUserInitialized()
                && session.needsHeartbeat
                && !session.isInBackground
    }
}
