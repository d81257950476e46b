/*
 * Hosts the recent-contacts screen as a child fragment under a titled bar and reports page views
 * to analytics. On each view creation it reuses the child already registered under the "Contact"
 * tag, or adds a new one, and then attaches a callback bound to this fragment. onResume starts
 * screen tracking and onPause ends it, so the two calls stay paired.
 */
package com.evrano.sanaig.ui.main.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.message.MessageRecentContactsCallback
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils

class MessageFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_message
    private val pageName: String = "Message"

    /**
     * The title is looked up through requireView on each access, so it can only be read while the
     * view exists.
     */
    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar).findViewById<TextView>(R.id.tv_nav_title)

    var selectedIndex = 0
    /**
     * This instance is used only when no child with the "Contact" tag exists yet.
     */
    private var contactFragment: Fragment = RecentContactsFragment()

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkMode(requireActivity().window)
        AnalyticsTracker.instance.trackScreen(pageName, javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navTitle.text = getString(R.string.message)

        val transaction = childFragmentManager.beginTransaction()
        // After recreation the fragment manager restores the child, so looking it up by tag avoids
        // adding a second copy.
        var targetFragment = childFragmentManager.findFragmentByTag("Contact")
        if (targetFragment != null) {
            transaction.show(targetFragment)
        } else {
            targetFragment = contactFragment
            transaction.add(R.id.container, targetFragment, "Contact")
        }

        transaction.commitAllowingStateLoss()
        if (targetFragment is RecentContactsFragment) {
            // The callback is set again every time the view is built, whether the child was reused
            // or newly added.
            targetFragment.setCallback(MessageRecentContactsCallback(this))
        }
    }
}
