/*
 * After each TIMER post, picks a new random gap of 30 to 89 seconds and stamps the request time.
 */
package app.session

import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import kotlin.random.Random

class UpdateTimestampConsumer(
    private val session: SessionManager,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        session.requestIntervalSeconds = Random.nextLong(30, 90)
        session.lastRequestTime = Date()
    }
}
