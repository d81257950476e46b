/*
 * Passes ticks of the schedule only while the user stage is initialized and a heartbeat is wanted.
 */
package app.session

import io.reactivex.rxjava3.functions.Predicate

class SessionActiveFilter(
    private val session: SessionManager,
) : Predicate<Long> {
    override fun test(t: Long): Boolean {
        return session.userRepository.isUserInitialized() && session.needsHeartbeat
    }
}
