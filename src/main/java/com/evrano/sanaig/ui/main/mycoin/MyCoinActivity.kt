/*
 * Hosts the coin screens in one container and switches between them by tag. switchFragment hides
 * the fragment that was added last and caps it at STARTED. It then shows or adds the target, lets
 * it reach RESUMED, and can record the step on the back stack. onCreate opens the home screen.
 */
package com.evrano.sanaig.ui.main.mycoin

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/coin/home")
@AndroidEntryPoint
class MyCoinActivity : Hilt_MyCoinActivity() {

    override fun getLayoutId(): Int = R.layout.activity_my_coin

    fun switchFragment(targetFragment: BaseFragment, targetFragmentTag: String, addToBackStack: Boolean) {
        val fm = supportFragmentManager
        // If a fragment already exists under the tag, that fragment is shown and the passed
        // instance is left unused.
        var target = fm.findFragmentByTag(targetFragmentTag)

        val transaction = fm.beginTransaction()
        // Capping the hidden fragment at STARTED keeps it from staying resumed while it is
        // invisible.
        fm.fragments.lastOrNull()?.let { currentFragment ->
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
            transaction.hide(currentFragment)
        }

        if (target != null) {
            transaction.show(target)
        } else {
            target = targetFragment
            transaction.add(R.id.fragment_container_view, targetFragment, targetFragmentTag)
        }

        if (addToBackStack) {
            // The entry has no name, so pressing back pops just this one switch.
            transaction.addToBackStack(null)
        }

        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; on recreation the fragment manager restores the fragments
        // and back stack.
        if (savedInstanceState == null) {
            switchFragment(MyCoinHomeFragment(), "MyCoinHome", false)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
