/*
 * Shows the first fragment held by the FragmentManager and limits its lifecycle to RESUMED. If the
 * manager holds no fragments, it does nothing.
 */
package app.inject.main.mycoin

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

// 显示首个fragment，并将其生命周期上限设为RESUMED
class FragmentShowTask(private val fragmentManager: FragmentManager) : Runnable {

    override fun run() {
        val fragment = fragmentManager.fragments.firstOrNull()
        if (fragment != null) {
            fragmentManager.beginTransaction().run {
                show(fragment)
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                // commitAllowingStateLoss lets the commit go through even after state was saved,
                // at the cost that the change may be lost if the state is restored.
                commitAllowingStateLoss()
            }
        }
    }
}
