/*
 * takeWhile predicate for the five-second schedule; only -1 returns false, which ends the
 * schedule.
 */
package app.session

import io.reactivex.rxjava3.functions.Predicate

object NonSentinelLongFilter : Predicate<Long> {
    override fun test(t: Long): Boolean {
        val isSentinel = t != null && t == -1L
        return !isSentinel
    }
}
