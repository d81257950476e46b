/*
 * Drives the login screens from LoginViewState values. isBack resets the activity's flow, a known
 * tag builds that step's fragment, and the empty tag routes to home and closes the activity. With
 * canBack, the current top fragment is hidden and capped at STARTED under the new one, so
 * FragmentShowRunnable can later show and resume it.
 */
package app.login.bridge

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ui.login.BasicInfoFragment
import com.evrano.sanaig.ui.login.LoginActivity
import com.evrano.sanaig.ui.login.LoginHomeFragment
import com.evrano.sanaig.ui.login.UploadAvatarFragment
import com.evrano.sanaig.ui.login.VerifyCodeFragment
import com.evrano.sanaig.R

/**
 * Switches to the login step named by the state, either on top of the
 * current one (when going back is possible) or in its place.
 */
class LoginStateObserver(
    private val activity: LoginActivity
) : Observer<Any> {
    override fun onChanged(obj: Any) {
        val state = obj as LoginViewState

        if (state.isBack) {
            LoginActivity.reset(activity)
        } else {
            val tag = state.fragmentTag
            val canBack = state.canBack

            val manager = activity.supportFragmentManager
            // BindPhone and LoginHome share LoginHomeFragment and differ only in the tag argument;
            // unknown tags give null.
            val fragment = when (tag) {
                "BasicInfo" -> BasicInfoFragment()
                "BindPhone" -> LoginHomeFragment().apply { arguments = Bundle().apply { putString("tag", "BindPhone") } }
                "LoginHome" -> LoginHomeFragment().apply { arguments = Bundle().apply { putString("tag", "LoginHome") } }
                "VerifyCode" -> VerifyCodeFragment()
                "UploadAvatar" -> UploadAvatarFragment()
                // Stage INITIALIZED: the login is complete, the main screen takes over.
                "" -> {
                    ARouter.getInstance().build("/app/home").navigation(activity)
                    activity.finish()
                    null
                }
                else -> null
            }

            // Runs even when no fragment is built, so an unknown tag still updates the left
            // button.
            activity.updateLeftButtonVisibility(tag)
            if (fragment != null) {
                val transaction = manager.beginTransaction()
                if (canBack) {
                    manager.fragments.lastOrNull()?.let {
                        transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                        transaction.hide(it)
                    }
                    transaction.add(R.id.flContainer, fragment, tag)
                    // The back stack entry lets a pop reverse this transaction and remove the
                    // added step.
                    transaction.addToBackStack(null)
                } else {
                    // Replacing adds no back stack entry, so the previous step cannot be returned
                    // to.
                    transaction.replace(R.id.flContainer, fragment, tag)
                }
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
    }
}
