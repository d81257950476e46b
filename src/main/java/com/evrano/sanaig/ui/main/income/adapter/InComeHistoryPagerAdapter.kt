/*
 * Supplies the two fragment pages of a ViewPager2 for income history.
 */
package com.evrano.sanaig.ui.main.income.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment
import com.evrano.sanaig.ui.main.income.InComeMonthlyFragment

class InComeHistoryPagerAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Position 0 builds the history page. Any other position builds the monthly page, which with a
     * count of 2 means only position 1. A new fragment instance is returned on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            InComeHistoryFragment()
        } else {
            InComeMonthlyFragment()
        }
    }
}
