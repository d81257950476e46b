/*
 * Supplies three contact pages to a ViewPager2.
 */
package com.evrano.sanaig.ui.main.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContactPagerAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 builds AffinityContactFragment and position 1 builds FavContactFragment.
        // Every other position builds BlackListFragment, and a new fragment is created on each
        // call.
        return when (position) {
            0 -> {
                AffinityContactFragment()
            }
            1 -> {
                FavContactFragment()
            }
            else -> {
                BlackListFragment()
            }
        }
    }
}
