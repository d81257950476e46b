package app.message

import app.session.SessionManager
import app.session.SessionStartConsumer
import app.session.UpdateTimestampConsumer
import io.reactivex.rxjava3.functions.Consumer

/**
 * The two steps around the delayed NO_CHAT report: 0 marks the session request before it (as
 * SessionStartConsumer does), 1 records the report's success (as UpdateTimestampConsumer does).
 */
class SessionStep(private val step: Int, private val session: SessionManager) : Consumer<Unit> {
    override fun accept(t: Unit) {
        if (step == 0) SessionStartConsumer(session).accept(t) else UpdateTimestampConsumer(session).accept(t)
    }
}
