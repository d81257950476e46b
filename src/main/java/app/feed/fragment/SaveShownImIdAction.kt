/*
 * Marks a non-blank id as shown in HitLogger.hitData, then runs onSuccess either way.
 */
package app.feed.fragment

import app.session.HitLogger

class SaveShownImIdAction(
    private val imId: String,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (!imId.isBlank()) {
            HitLogger.hitData.put(imId, true)
        }
        onSuccess()
    }
}
