/*
 * Undoes the hide and the STARTED cap that LoginStateObserver puts on a covered fragment, acting
 * on the last fragment the manager holds.
 */
package app.login.bridge

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Shows the top fragment again and lets it resume.
 */
class FragmentShowRunnable(
    private val manager: FragmentManager
) : Runnable {
    override fun run() {
        // With no fragments, nothing is committed.
        manager.fragments.lastOrNull()?.let { fragment ->
            manager.beginTransaction()
                .show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }
}
