package app.login.bridge

import androidx.fragment.app.FragmentManager
import com.evrano.sanaig.ui.login.LoginActivity

/**
 * Updates the left button for the fragment on top after the back stack changed.
 */
class LoginBackStackListener(
    private val activity: LoginActivity
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragments = activity.supportFragmentManager.fragments
        val current = fragments.lastOrNull()
        if (current != null) {
            activity.updateLeftButtonVisibility(current.tag)
        }
    }
}
