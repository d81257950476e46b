/*
 * Hosts the income flow's fragments in R.id.container, opening on the home fragment. showFragment
 * hides the topmost fragment and shows one by tag, reusing a fragment the manager already has, so
 * only the shown one is resumed. The navigate methods remember the calling fragment and open an
 * auth screen with a request code. onActivityResult sends each OK result back to that fragment.
 * popToHome pops one back-stack entry and then re-shows whatever is on top.
 */
package com.evrano.sanaig.ui.main.income

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.income.IncomeViewCallbacks
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InComeActivity : Hilt_InComeActivity() {
    /**
     * Holds only the fragment from the latest navigate call; it is not cleared after a result
     * arrives.
     */
    private var pendingFragment: IncomeViewCallbacks? = null
    private val realPeopleRequest: Int = 1
    private val realNameRequest = 2
    private val alipayRequest = 3

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK for these three codes are ignored; other codes go to super.
        when (requestCode) {
            realPeopleRequest -> {
                if (resultCode == Activity.RESULT_OK) {
                    pendingFragment?.hideLoading()
                }
            }
            realNameRequest -> {
                if (resultCode == Activity.RESULT_OK) {
                    pendingFragment?.showLoading()
                }
            }
            alipayRequest -> {
                if (resultCode == Activity.RESULT_OK) {
                    pendingFragment?.showError()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_income
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val home = InComeHomeFragment()
        val homeTag = "InComeHome"
        // Added without a back-stack entry. If the manager already holds a fragment tagged
        // InComeHome, that one is shown instead of this new instance.
        showFragment(home, homeTag, false)
    }

    fun showFragment(fragment: BaseFragment, tag: String, addToBackStack: Boolean) {
        var showingFragment: Fragment = fragment
        val fm: FragmentManager = supportFragmentManager
        val realNewFragment = fm.findFragmentByTag(tag)
        val transition = fm.beginTransaction()
        // The last entry in the manager's list is taken as the one on screen; on the first call
        // there is none, so nothing is hidden.
        val currentFragment = fm.fragments.lastOrNull()
        if (currentFragment != null) {
            // Capping at STARTED pauses the hidden fragment while it stays attached.
            transition.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
            transition.hide(currentFragment)
        }
        if(realNewFragment != null) {
            showingFragment = realNewFragment
            transition.show(realNewFragment)
        } else {
            transition.add(R.id.container, fragment, tag)
        }
        if (addToBackStack) transition.addToBackStack(null)
        transition.setMaxLifecycle(showingFragment, Lifecycle.State.RESUMED)
        // Commits even after the activity's state is saved, and the change is lost if that state
        // is restored.
        transition.commitAllowingStateLoss()
    }

    fun popToHome() {
        val fm: FragmentManager = supportFragmentManager
        fm.popBackStack()
        // popBackStack only queues the pop, so the re-show is posted to run after the pop has
        // taken effect.
        Handler(Looper.getMainLooper()).post {
            val frag = fm.fragments.lastOrNull()
            if (frag != null) {
                val transition = fm.beginTransaction()
                transition.show(frag)
                transition.setMaxLifecycle(frag, Lifecycle.State.RESUMED)
                transition.commitAllowingStateLoss()
            }
        }
    }

    fun navigateRealName(fragment: IncomeViewCallbacks) {
        pendingFragment = fragment
        ARouter
                .getInstance()
                .build("/app/auth/real-name")
                .navigation(this, realNameRequest)
    }

    fun navigateRealPeople(fragment: IncomeViewCallbacks) {
        pendingFragment = fragment
        ARouter
                .getInstance()
                .build("/app/auth/real-people")
                .navigation(this, realPeopleRequest)
    }

    fun navigateAlipay(fragment: IncomeViewCallbacks) {
        pendingFragment = fragment
        // This is the route that BindAlipayActivity declares.
        ARouter
                .getInstance()
                .build("/app/auth/alipay")
                .navigation(this, alipayRequest)
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
